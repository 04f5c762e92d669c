/*
 * Setters only, so it is filled in order to be sent, carrying the product id and its pushExt
 * items; nothing here reads it back.
 */
package com.shop.app.mall.bean;

import java.util.List;

/**
 * The wholesale order parameters: the product id and its items.
 */
public class PushWholesale {
    private String id;
    private List<pushExt> ext;

    public void setId(String id) {
        this.id = id;
    }

    public void setExt(List<pushExt> ext) {
        this.ext = ext;
    }
}
