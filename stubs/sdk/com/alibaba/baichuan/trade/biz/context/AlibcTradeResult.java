/*
 * Stand-in for the Alibaba trade SDK (Baichuan), not the SDK: only the members the app calls. */
package com.alibaba.baichuan.trade.biz.context;

/** The result of an opened trade page: the URL that was opened. */
public class AlibcTradeResult {
    public String url;
}
