/*
 * Nests HomeListDataBean, the product type that getTbkProList and loadTbkYouLike publish as lists
 * and that HomeListAdapters binds into grid cells and sends to the detail screen.
 */
package com.shop.app.taobaoke.malltab.bean;

/**
 * Products of the home lists (mall "you like", HomeListTbk).
 */
public class HomeListBean {

    /**
     * One product; prices and amounts are the server's text.
     */
    public static class HomeListDataBean {
        /**
         * Sent to the detail screen as the type extra, turned into text with "" +.
         */
        public String type;
        public String video;
        public String itempic;
        public String itemtitle;
        public String itemprice;
        public String itemendprice;
        public String itemsale;
        /**
         * Compared as text: exactly "0" hides the coupon badge in HomeListAdapters.
         */
        public String couponmoney;
        /**
         * Shown after the profit label and sent as the profit extra.
         */
        public String tkmoney;
        public String itemid;
        /**
         * "B" selects the ntianmao badge and colour in HomeListAdapters; any other value selects
         * the ntaobao look.
         */
        public String shoptype;
        public String couponurl;
        public String discount;
        public String coupon_share_url;
        public String item_url;
        /**
         * 0 hides the profit line; any other value shows it.
         */
        public int show_profit;
        /**
         * An int, unlike the text fields, and 0 when unset.
         */
        public int category_id;
        /**
         * Serializable, so it can be passed in an intent extra.
         */
        public Small_images small_images;

        public String getType() {
            return type;
        }

        public String getVideo() {
            return video;
        }

        public String getItempic() {
            return itempic;
        }

        public String getItemtitle() {
            return itemtitle;
        }

        public String getItemprice() {
            return itemprice;
        }

        public String getItemendprice() {
            return itemendprice;
        }

        public String getItemsale() {
            return itemsale;
        }

        public String getCouponmoney() {
            return couponmoney;
        }

        public String getTkmoney() {
            return tkmoney;
        }

        public String getItemid() {
            return itemid;
        }

        public String getShoptype() {
            return shoptype;
        }

        public String getCouponurl() {
            return couponurl;
        }

        public String getDiscount() {
            return discount;
        }

        public String getCoupon_share_url() {
            return coupon_share_url;
        }

        public String getItem_url() {
            return item_url;
        }

        public int getShow_profit() {
            return show_profit;
        }

        public int getCategory_id() {
            return category_id;
        }

        public Small_images getSmall_images() {
            return small_images;
        }
    }
}
