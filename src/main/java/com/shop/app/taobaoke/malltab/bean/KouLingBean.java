/*
 * The reply of tbkGetKouLing, published under TBK_GET_KOULING; every field, amounts included, is
 * text and stays null unless it is filled in.
 */
package com.shop.app.taobaoke.malltab.bean;

/**
 * The share token of a product for the signed-in user; my_adzone_id "" or "0" means the user has
 * not authorised promotion yet.
 */
public class KouLingBean {
    public String pict_url;
    public String pwd;
    public String profit_title;
    public String profit;
    public String my_adzone_id;

    public String getPict_url() {
        return pict_url;
    }

    public String getPwd() {
        return pwd;
    }

    public String getProfit_title() {
        return profit_title;
    }

    public String getProfit() {
        return profit;
    }

    public String getMy_adzone_id() {
        return my_adzone_id;
    }
}
