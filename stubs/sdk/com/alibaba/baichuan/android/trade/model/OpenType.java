/*
 * Stand-in for the Alibaba trade SDK (Baichuan), not the SDK: only the members the app calls. */
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto, Native
}
