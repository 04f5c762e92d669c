/*
 * One shop's entry in the order preview, holding its deliveries; desc and ziti are the only
 * writable fields, so the buyer's note and the chosen pickup point can be set on the bean after it
 * is loaded.
 */
package com.shop.app.mall.bean;

import java.util.List;

/**
 * One shop of the preview: its deliveries, the buyer's note (desc) and the chosen pickup point.
 */
public class ConfirmOrderBean_list_products {
    private String supply_id;
    private String supply_name;
    private String desc;
    private SinceBean ziti;
    private List<ConfirmOrderBean_list_products_delivery> delivery_list;

    public String getSupply_id() {
        return supply_id;
    }

    public String getSupply_name() {
        return supply_name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public SinceBean getZiti() {
        return ziti;
    }

    public void setZiti(SinceBean ziti) {
        // Replaces the pickup point outright; passing null clears it.
        this.ziti = ziti;
    }

    public List<ConfirmOrderBean_list_products_delivery> getDelivery_list() {
        return delivery_list;
    }
}
