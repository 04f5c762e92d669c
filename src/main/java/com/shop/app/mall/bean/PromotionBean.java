/*
 * Promotion details for one product: the type as text, a limit, prices as text, the remaining
 * count and group size as ints, and a countdown.
 */
package com.shop.app.mall.bean;

/**
 * The product's running promotion: "second" (seckill), "group" or none.
 */
public class PromotionBean {
    private String promotion;
    private int purchase_limit_max;
    private String sell_price;
    private String market_price;
    private int remain;
    private int num_groupbuy;
    /** Seconds left until a seckill ends. */
    private long time_left;

    public String getPromotion() {
        return promotion;
    }

    public int getPurchase_limit_max() {
        return purchase_limit_max;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public int getRemain() {
        return remain;
    }

    public int getNum_groupbuy() {
        return num_groupbuy;
    }

    /**
     * A value of 3725 means 1 h 2 min 5 s left; it reads 0 when never set.
     */
    public long getTime_left() {
        return time_left;
    }
}
