/*
 * A read-only pickup point; being Serializable, it can go into an Intent or Bundle, and
 * ConfirmOrderBean_list_products holds one as ziti.
 */
package com.shop.app.mall.bean;

import java.io.Serializable;

/**
 * 自提点: one pickup point; user_id is the point's keeper.
 */
public class SinceBean implements Serializable {
    private String user_id;
    private String name;
    private String address;

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
