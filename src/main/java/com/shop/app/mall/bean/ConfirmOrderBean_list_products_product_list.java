/*
 * One line item of a delivery, with getters only. Price, quantity (total_num) and symbol are text,
 * so a line total such as "12.50" times "3" needs both parsed before it gives 37.50; sell_type is
 * kept as a plain int.
 */
package com.shop.app.mall.bean;

/**
 * One item of a delivery.
 */
public class ConfirmOrderBean_list_products_product_list {
    private String product_ext_id;
    private String product_name;
    private String spec_name;
    private String image;
    private String sell_price;
    private String symbol_price;
    private String total_num;
    private int sell_type;

    public String getProduct_ext_id() {
        return product_ext_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public String getImage() {
        return image;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getSymbol_price() {
        return symbol_price;
    }

    public String getTotal_num() {
        return total_num;
    }

    public int getSell_type() {
        return sell_type;
    }
}
