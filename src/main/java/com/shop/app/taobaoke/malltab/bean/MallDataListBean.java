package com.shop.app.taobaoke.malltab.bean;

/**
 * One row of the mall's "you like" list: two products side by side, the second may be null.
 */
public class MallDataListBean {
    private HomeListBean.HomeListDataBean youLikeList;
    private HomeListBean.HomeListDataBean youLikeList1;

    public HomeListBean.HomeListDataBean getYouLikeList() {
        return youLikeList;
    }

    public void setYouLikeList(HomeListBean.HomeListDataBean youLikeList) {
        this.youLikeList = youLikeList;
    }

    public HomeListBean.HomeListDataBean getYouLikeList1() {
        return youLikeList1;
    }

    public void setYouLikeList1(HomeListBean.HomeListDataBean youLikeList1) {
        this.youLikeList1 = youLikeList1;
    }
}
