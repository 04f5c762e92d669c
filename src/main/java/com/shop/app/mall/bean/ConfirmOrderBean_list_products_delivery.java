/*
 * One delivery within a shop's preview entry; product_list gives the items sent together and
 * logis_type the ways to send them, each a ConfirmOrderBean_list_products_wuliu with its own
 * selection flag.
 */
package com.shop.app.mall.bean;

import java.util.List;

/**
 * One delivery of a shop: the warehouse user (uid), its products and the logistics types offered.
 */
public class ConfirmOrderBean_list_products_delivery {
    private String uid;
    private List<ConfirmOrderBean_list_products_product_list> product_list;
    private List<ConfirmOrderBean_list_products_wuliu> logis_type;

    public String getUid() {
        return uid;
    }

    public List<ConfirmOrderBean_list_products_product_list> getProduct_list() {
        return product_list;
    }

    public List<ConfirmOrderBean_list_products_wuliu> getLogis_type() {
        return logis_type;
    }
}
