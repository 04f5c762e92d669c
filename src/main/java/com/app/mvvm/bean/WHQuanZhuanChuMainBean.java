/*
 * Wraps a single PageData of WHQuanZhuanChuBean records in list, which can be read directly or
 * through getList and setList.
 */
package com.app.mvvm.bean;

import common.app.base.model.http.bean.PageData;

public class WHQuanZhuanChuMainBean {
    public PageData<WHQuanZhuanChuBean> list;

    public PageData<WHQuanZhuanChuBean> getList() {
        return list;
    }

    public void setList(PageData<WHQuanZhuanChuBean> list) {
        this.list = list;
    }
}
