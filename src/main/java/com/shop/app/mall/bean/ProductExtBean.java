/*
 * Carries only the item id, as text, behind a getter.
 */
package com.shop.app.mall.bean;

/**
 * The item (product_ext_id) of one chosen specification.
 */
public class ProductExtBean {
    private String product_ext_id;

    public String getProduct_ext_id() {
        return product_ext_id;
    }
}
