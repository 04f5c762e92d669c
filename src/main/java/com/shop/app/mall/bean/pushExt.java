/*
 * Two public text fields, item id and count, set directly.
 */
package com.shop.app.mall.bean;

/**
 * One item of a wholesale order.
 */
public class pushExt {
    public String ext_id;
    public String num;
}
