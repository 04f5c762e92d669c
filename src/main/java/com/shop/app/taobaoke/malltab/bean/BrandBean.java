/*
 * Plain holder whose fields, brand_id included, are all text; nothing here sets them, so each
 * starts as null.
 */
package com.shop.app.taobaoke.malltab.bean;

/**
 * A brand: its id, name and logo.
 */
public class BrandBean {
    public String brand_id;
    public String name;
    public String logo;

    public String getBrand_id() {
        return brand_id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
