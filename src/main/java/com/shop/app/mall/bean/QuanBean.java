/*
 * One coupon row; setId and setLimit_amount_str are the only setters, enough to build an entry
 * with an id and a label but no amount. YouHuiQuanDialog shows limit_amount_str as the row's text.
 */
package com.shop.app.mall.bean;

/**
 * 优惠券: one coupon the user may use on the order; id -1 is the "no coupon" entry.
 */
public class QuanBean {
    private int id;
    private String limit_amount_str;
    private String amount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLimit_amount_str() {
        return limit_amount_str;
    }

    public void setLimit_amount_str(String limit_amount_str) {
        this.limit_amount_str = limit_amount_str;
    }

    public String getAmount() {
        return amount;
    }
}
