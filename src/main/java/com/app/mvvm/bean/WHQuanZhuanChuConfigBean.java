/*
 * A plain data holder with getters. Price, desc, number and name are kept as strings and never
 * checked or converted.
 */
package com.app.mvvm.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The coupon wallet: its number and name, the exchange price and notes, the user's coupons and the
 * types a coupon can be exchanged to.
 */
public class WHQuanZhuanChuConfigBean {
    public String price;
    public String desc;
    public String number;
    public String name;
    /**
     * Both lists start empty, so an object whose lists are never assigned returns empty lists from
     * its getters, not null.
     */
    public List<WangHeQuanBean> wh_coupon = new ArrayList<>();
    public List<TranferWhcouponTypeBean> tranfer_whcoupon_type = new ArrayList<>();

    public String getPrice() {
        return price;
    }

    public String getDesc() {
        return desc;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public List<WangHeQuanBean> getWh_coupon() {
        return wh_coupon;
    }

    public List<TranferWhcouponTypeBean> getTranfer_whcoupon_type() {
        return tranfer_whcoupon_type;
    }

    /**
     * One target type: field holds its key and name holds its label.
     */
    public static class TranferWhcouponTypeBean {
        public String field;
        public String name;

        public String getField() {
            return field;
        }

        public String getName() {
            return name;
        }
    }
}
