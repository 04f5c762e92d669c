/*
 * Carries the category list and a Boolean flag, both with plain getters and setters. mustChange is
 * a nullable wrapper, so getMustChange returns null until it is set, and unboxing that null
 * throws.
 */
package com.shop.app.base.fragment.mall.adapter.bean;

import com.shop.app.mall.bean.CategoryBean;

import java.util.List;

/**
 * The category section's data: the categories, and whether they are new (true) or only the first
 * one's picture changed (false).
 */
public class BaseCategoryBean {
    public Boolean mustChange;
    public List<CategoryBean> list;

    public Boolean getMustChange() {
        return mustChange;
    }

    public void setMustChange(Boolean mustChange) {
        this.mustChange = mustChange;
    }

    public List<CategoryBean> getList() {
        return list;
    }

    public void setList(List<CategoryBean> list) {
        this.list = list;
    }
}
