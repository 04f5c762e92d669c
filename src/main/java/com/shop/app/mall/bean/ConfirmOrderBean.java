/*
 * Root object that ConfirmOrderViewModel.createOrder asks for under the tag "create_order"; it
 * offers getters only, and list carries the totals and the per-shop breakdown.
 */
package com.shop.app.mall.bean;

/**
 * 订单预览: the products grouped by shop with their totals, the default address id (null when the
 * user has none) and whether an invoice may be asked for.
 */
public class ConfirmOrderBean {
    private ConfirmOrderBean_list list;
    private String address_id;
    private int is_can_invoice;

    public ConfirmOrderBean_list getList() {
        return list;
    }

    public String getAddress_id() {
        return address_id;
    }

    public int getIs_can_invoice() {
        return is_can_invoice;
    }
}
