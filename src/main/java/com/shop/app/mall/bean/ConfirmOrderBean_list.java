/*
 * Middle level of the order preview, between ConfirmOrderBean and its shops; all three totals are
 * kept as text, so any sum or comparison must parse them first.
 */
package com.shop.app.mall.bean;

import java.util.List;

/**
 * Totals of the preview and its shops.
 */
public class ConfirmOrderBean_list {
    private String sell_price_total;
    private String yunfei_total;
    private String score_total;
    private List<ConfirmOrderBean_list_products> products;

    public String getSell_price_total() {
        return sell_price_total;
    }

    public String getYunfei_total() {
        return yunfei_total;
    }

    public String getScore_total() {
        return score_total;
    }

    public List<ConfirmOrderBean_list_products> getProducts() {
        return products;
    }
}
