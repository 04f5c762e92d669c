/*
 * One address record with getters only; nothing in the class sets its fields.
 */
package com.shop.app.my.beans;

/**
 * 收货地址: one address of the user.
 */
public class AddressBean {
    private String id;
    private String name;
    private String mobile;
    private String province;
    private String city;
    /**
     * The location runs from province through city, county and town, with detail as the finest
     * part.
     */
    private String county;
    private String town;
    private String detail;
    /**
     * Kept as the raw int; the getter returns it unchanged, with no conversion to a boolean.
     */
    private int is_default;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getTown() {
        return town;
    }

    public String getDetail() {
        return detail;
    }

    public int getIs_default() {
        return is_default;
    }
}
