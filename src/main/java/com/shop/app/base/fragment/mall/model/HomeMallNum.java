/*
 * Models the product-count answer: product_count nests a ProductCount that holds the total number
 * of products and the number of new ones, exposed through getters only.
 */
package com.shop.app.base.fragment.mall.model;

/**
 * The mall's product counts.
 */
public class HomeMallNum {
    public ProductCount product_count;

    public ProductCount getProduct_count() {
        return product_count;
    }

    public static class ProductCount {
        public int product_total;
        public int product_new_total;

        public int getProduct_total() {
            return product_total;
        }

        public int getProduct_new_total() {
            return product_new_total;
        }
    }
}
