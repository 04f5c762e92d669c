/*
 * Stand-in for the Alibaba trade SDK (Baichuan), not the SDK: only the members the app calls. */
package com.alibaba.baichuan.trade.biz.applink.adapter;

public enum AlibcFailModeType {
    AlibcNativeFailModeNONE, AlibcNativeFailModeJumpBROWER, AlibcNativeFailModeJumpH5
}
