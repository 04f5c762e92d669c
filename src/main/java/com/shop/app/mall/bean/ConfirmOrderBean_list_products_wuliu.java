/*
 * Read-only except for isselect, the one flag that can change after loading; logis_id is text, so
 * the self-pickup check compares the string "4", not a number.
 */
package com.shop.app.mall.bean;

/**
 * 物流: one logistics type a delivery offers; "4" is self pickup.
 */
public class ConfirmOrderBean_list_products_wuliu {
    private String logis_id;
    private String logis_name;
    private boolean isselect;

    public String getLogis_id() {
        return logis_id;
    }

    public String getLogis_name() {
        return logis_name;
    }

    public boolean isselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }
}
