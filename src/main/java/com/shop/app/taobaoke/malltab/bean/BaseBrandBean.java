/*
 * The reply of getBrandList, published under TBK_GET_BRAND_LIST; data stays null unless it is
 * filled in.
 */
package com.shop.app.taobaoke.malltab.bean;

import java.util.List;

/**
 * One page of brands.
 */
public class BaseBrandBean {
    public List<BrandBean> data;

    public List<BrandBean> getData() {
        return data;
    }
}
