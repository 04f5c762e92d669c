/*
 * A plain holder for one order's latest delivery entry: order id and number, message text, its
 * time and the product image, all strings with getters.
 */
package com.app.my.beans;

/**
 * One latest delivery message of the user's orders (buyer/order/ExpressCur).
 */
public class MeLogisticsBean {

    public String order_id;
    public String order_no;
    public String logistics_info;
    public String logistics_time;
    public String product_image;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getLogistics_info() {
        return logistics_info;
    }

    public String getLogistics_time() {
        return logistics_time;
    }

    public String getProduct_image() {
        return product_image;
    }
}
