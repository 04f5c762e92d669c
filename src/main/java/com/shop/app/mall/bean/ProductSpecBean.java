/*
 * A specification with its values, each value tracking through the int ischoose whether it is
 * chosen.
 */
package com.shop.app.mall.bean;

import java.util.List;

/**
 * One specification of a product (e.g. colour) and its values.
 */
public class ProductSpecBean {
    private String spec_id;
    private String spec_name;
    /**
     * Null until filled; an empty list leaves nothing to choose.
     */
    private List<SpecValueBean> spec_value;

    public String getSpec_id() {
        return spec_id;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public List<SpecValueBean> getSpec_value() {
        return spec_value;
    }

    public static class SpecValueBean {
        /**
         * Value ids are text, the same type as the ids in ProductDetailBean.ExtBean.spec.
         */
        private String spec_value_id;
        private String spec_value_name;
        /**
         * ischoose is the only writable field, so choosing a value updates the bean in place.
         */
        private int ischoose;

        public String getSpec_value_id() {
            return spec_value_id;
        }

        public String getSpec_value_name() {
            return spec_value_name;
        }

        public int getIschoose() {
            return ischoose;
        }

        public void setIschoose(int ischoose) {
            this.ischoose = ischoose;
        }
    }
}
