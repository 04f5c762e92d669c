/*
 * Three int counts for a shop, read-only; each reads 0 when never filled, so 0 and a missing value
 * look the same.
 */
package com.shop.app.mall.bean;

/**
 * A shop's counts: all products, new products, followers.
 */
public class ProductDetailSuppluBean {
    private int productNumAll;
    private int productNumNew;
    private int favNumSupply;

    public int getProductNumAll() {
        return productNumAll;
    }

    public int getProductNumNew() {
        return productNumNew;
    }

    public int getFavNumSupply() {
        return favNumSupply;
    }
}
