/*
 * Holds the new-products section's data as a plain bean: a product list and a count, each
 * reachable both as a public field and through its getter and setter.
 */
package com.shop.app.base.fragment.mall.adapter.bean;

import common.app.base.fragment.mall.model.ProductEntity;

import java.util.List;

/**
 * The new-products section's data: the newest products and how many new products there are.
 */
public class BaseMallNewProductBean {
    public List<ProductEntity> list;
    /**
     * Stored as given; nothing here ties num to list.size(), so the two can differ.
     */
    public int num;

    public List<ProductEntity> getList() {
        return list;
    }

    public void setList(List<ProductEntity> list) {
        this.list = list;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
