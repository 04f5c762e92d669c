/*
 * Stand-in for the Alibaba trade SDK (Baichuan), not the SDK: only the members the app calls. */
package com.alibaba.baichuan.trade.biz.core.taoke;

/** The promotion ids of a trade; this stand-in only keeps them. */
public class AlibcTaokeParams {
    public String pid;
    public String unionId;
    public String subPid;

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
        this.pid = pid;
        this.unionId = unionId;
        this.subPid = subPid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
