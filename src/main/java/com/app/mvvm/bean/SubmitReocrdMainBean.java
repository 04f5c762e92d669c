/*
 * Wraps a single PageData of SubmitRecordBean items in a public list field, whose getter and
 * setter pass it through unchanged.
 */
package com.app.mvvm.bean;

import common.app.base.model.http.bean.PageData;

public class SubmitReocrdMainBean {
    public PageData<SubmitRecordBean> list;

    public PageData<SubmitRecordBean> getList() {
        return list;
    }

    public void setList(PageData<SubmitRecordBean> list) {
        this.list = list;
    }
}
