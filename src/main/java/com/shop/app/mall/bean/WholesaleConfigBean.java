/*
 * Holds the tier list; with tiers of 1 piece at "10" and 10 pieces at "8", an order of 12 falls in
 * the second tier at 8 each. Prices stay text.
 */
package com.shop.app.mall.bean;

import java.util.List;

/**
 * 批发: the price tiers of a wholesale product.
 */
public class WholesaleConfigBean {
    private List<PriceBean> price;

    public List<PriceBean> getPrice() {
        return price;
    }

    public void setPrice(List<PriceBean> price) {
        this.price = price;
    }

    /**
     * One tier: from num pieces on, each costs price.
     */
    public static class PriceBean {
        private int num;
        private String price;

        public int getNum() {
            return num;
        }

        public String getPrice() {
            return price;
        }
    }
}
