/*
 * Plain holder with public fields and getters only; YunDuodetailsAdapter binds it into rows and
 * copies it field by field into TBKProductDetails extras.
 */
package com.shop.app.taobaoke.tbkbasemall.model;

import com.shop.app.taobaoke.malltab.bean.Small_images;

/**
 * A product of the searched lists (CommodityListTbk) and of the detail's "you like" list. Prices
 * and amounts are the server's text, as the detail screen reads them with getStringExtra.
 */
public class ProductEntity {
    /**
     * Sent as num_iid, the same key that getTbkDetail takes.
     */
    public String num_iid;
    public String title;
    public String pict_url;
    /**
     * Shown struck through with a ￥ sign; coupon_final_price is the main price.
     */
    public String zk_final_price;
    public String coupon_final_price;
    public String volume;
    public String coupon;
    /**
     * Passed on unchanged as the shoptype extra.
     */
    public String shoptype;
    public String coupon_click_url;
    public String profit;
    public String coupon_share_url;
    public String item_url;
    /**
     * An int, unlike the other ids, and sent as an int extra; 0 when unset.
     */
    public int category_id;
    public int show_profit;
    /**
     * Serializable, so the detail screen can receive it as a Serializable extra.
     */
    public Small_images small_images;

    public String getNum_iid() {
        return num_iid;
    }

    public String getTitle() {
        return title;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public String getCoupon_final_price() {
        return coupon_final_price;
    }

    public String getVolume() {
        return volume;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getShoptype() {
        return shoptype;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public String getProfit() {
        return profit;
    }

    public String getCoupon_share_url() {
        return coupon_share_url;
    }

    public String getItem_url() {
        return item_url;
    }

    public int getCategory_id() {
        return category_id;
    }

    public int getShow_profit() {
        return show_profit;
    }

    public Small_images getSmall_images() {
        return small_images;
    }
}
