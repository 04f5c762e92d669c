/*
 * Wraps one text field, content, behind a getter only.
 */
package com.shop.app.mall.bean;

/**
 * 规则: the product's rules text.
 */
public class GuizeBean {
    private String content;

    public String getContent() {
        return content;
    }
}
