/*
 * The reply of getTbkDetail, published under GET_TBK_PRODUCT_DETAIL. Every field is private with a
 * getter and a setter. All prices, amounts and the favourite flag are text, so screens compare or
 * parse them as strings. Field names match ProductEntity's wherever both hold the same value, such
 * as num_iid, coupon_final_price and zk_final_price.
 */
package com.shop.app.taobaoke.malltab.bean;

import java.util.List;

/**
 * The detail of one product as the share and detail screens hold it.
 */
public class YunDuodetailsBean {
    private String num_iid;
    private String coupon_click_url;
    /**
     * Matches ProductEntity's field of the same name, which YunDuodetailsAdapter shows as the main
     * price; zk_final_price is the struck-through one.
     */
    private String coupon_final_price;
    private String profit;
    private String zk_final_price;
    private String title;
    private String pict_url;
    /**
     * Text, not a boolean; nothing here says which values mean the product is a favourite.
     */
    private String is_fav;
    private String video;
    private String volume;
    private String coupon;
    private SmallImages small_images;

    public String getNum_iid() {
        return num_iid;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public void setCoupon_click_url(String coupon_click_url) {
        this.coupon_click_url = coupon_click_url;
    }

    public String getCoupon_final_price() {
        return coupon_final_price;
    }

    public void setCoupon_final_price(String coupon_final_price) {
        this.coupon_final_price = coupon_final_price;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPict_url() {
        return pict_url;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public String getIs_fav() {
        return is_fav;
    }

    public void setIs_fav(String is_fav) {
        this.is_fav = is_fav;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public SmallImages getSmall_images() {
        return small_images;
    }

    public void setSmall_images(SmallImages small_images) {
        this.small_images = small_images;
    }

    /**
     * Holds the same string list as Small_images but is not Serializable, so it cannot go into an
     * intent as a Serializable extra.
     */
    public static class SmallImages {
        private List<String> string;

        public List<String> getString() {
            return string;
        }

        public void setString(List<String> string) {
            // Keeps the given list, not a copy.
            this.string = string;
        }
    }
}
