/*
 * Stand-in for the Alibaba trade SDK (Baichuan), not the SDK: only the members the app calls. */
package com.alibaba.baichuan.android.trade.model;

import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;

/** How a trade page is shown; this stand-in only keeps the values. */
public class AlibcShowParams {
    public OpenType openType = OpenType.Auto;
    public String clientType;
    public String backUrl;
    public AlibcFailModeType nativeOpenFailedMode;

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public void setNativeOpenFailedMode(AlibcFailModeType mode) {
        this.nativeOpenFailedMode = mode;
    }
}
