/*
 * Wraps a single PageData of WHQDuiHuanBean records in list, which can be read directly or through
 * getList and setList.
 */
package com.app.mvvm.bean;

import common.app.base.model.http.bean.PageData;

public class WHQuanDuiHuanMainBean {
    public PageData<WHQDuiHuanBean> list;

    public PageData<WHQDuiHuanBean> getList() {
        return list;
    }

    public void setList(PageData<WHQDuiHuanBean> list) {
        this.list = list;
    }
}
