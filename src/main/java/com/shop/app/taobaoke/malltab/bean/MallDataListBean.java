/*
 * Pairs two products per row with plain getters and setters and no checks; both start as null, so
 * a row's first product must be set before it is read.
 */
package com.shop.app.taobaoke.malltab.bean;

/**
 * One row of the mall's "you like" list: two products side by side, the second may be null.
 */
public class MallDataListBean {
    private HomeListBean.HomeListDataBean firstProduct;
    private HomeListBean.HomeListDataBean secondProduct;

    public HomeListBean.HomeListDataBean getFirstProduct() {
        return firstProduct;
    }

    public void setFirstProduct(HomeListBean.HomeListDataBean firstProduct) {
        this.firstProduct = firstProduct;
    }

    public HomeListBean.HomeListDataBean getSecondProduct() {
        return secondProduct;
    }

    public void setSecondProduct(HomeListBean.HomeListDataBean secondProduct) {
        this.secondProduct = secondProduct;
    }
}
