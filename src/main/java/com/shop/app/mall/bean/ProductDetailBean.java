/*
 * Root of the product-detail answer, with nested static beans for the product, its items, shop,
 * shown fields and reviews. Every nested bean is null until filled, so a caller reading
 * getSupplyEvaluation().getWl_lev().getScore() must check each step. Only isFavorite, spec_value
 * and purchase_limit_max can be changed after loading; everything else is read through getters.
 */
package com.shop.app.mall.bean;

import java.util.List;

/**
 * 商品详情: the product, its shop, promotion, shown fields and reviews.
 */
public class ProductDetailBean {
    /**
     * A plain int flag; its setter lets the value be updated in place without loading the bean
     * again.
     */
    private int isFavorite;
    private ProductInfoBean productInfo;
    private SupplyInfoBean supplyInfo;
    private PromotionBean promotion;
    /**
     * ProductDetailPiFaTitleAdapter takes a list of this type and shows each entry's title as a
     * header cell.
     */
    private List<ShowfieldBean> showfield;
    private String sendAddress;
    private ProductEvaSumBean productEvaSum;
    private SupplyEvaluationBean supplyEvaluation;
    /**
     * The reviews themselves; their total count is kept apart, in productEvaSum.
     */
    private List<ProductEvaluationBean> productEvaluation;
    private String productQrcode;

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public ProductInfoBean getProductInfo() {
        return productInfo;
    }

    public SupplyInfoBean getSupplyInfo() {
        return supplyInfo;
    }

    public PromotionBean getPromotion() {
        return promotion;
    }

    public List<ShowfieldBean> getShowfield() {
        return showfield;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public ProductEvaSumBean getProductEvaSum() {
        return productEvaSum;
    }

    public SupplyEvaluationBean getSupplyEvaluation() {
        return supplyEvaluation;
    }

    public List<ProductEvaluationBean> getProductEvaluation() {
        return productEvaluation;
    }

    public String getProductQrcode() {
        return productQrcode;
    }

    /**
     * The product itself. Prices and score are text, while stock, view count and limit are ints;
     * spec lists the specifications to pick from and exts the items, each tied to spec value ids.
     */
    public static class ProductInfoBean {
        private String product_id;
        private String product_ext_id;
        private String spec_value;
        private String video;
        private String product_name;
        private String sell_price;
        private String symbol_price;
        private String market_price;
        private String image;
        private String score;
        /**
         * An int, so it reads 0 when never set, not null.
         */
        private int stock_virtual;
        private int sell_type;
        private int can_add_cart;
        private int category_id;
        private int coupon;
        private int look_num;
        /**
         * eva is the only float score here; each review below carries an int score.
         */
        private float eva;
        /**
         * PromotionBean has its own purchase_limit_max, so the product and its promotion each
         * carry a separate limit.
         */
        private int purchase_limit_max;
        private List<ProductSpecBean> spec;
        private List<ExtBean> exts;
        /**
         * The bulk-buying tiers, as WholesaleConfigBean; each tier's price is text.
         */
        private WholesaleConfigBean wholesale_config;

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_ext_id() {
            return product_ext_id;
        }

        public String getSpec_value() {
            return spec_value;
        }

        public void setSpec_value(String spec_value) {
            this.spec_value = spec_value;
        }

        public String getVideo() {
            return video;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getSell_price() {
            return sell_price;
        }

        public String getSymbol_price() {
            return symbol_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getImage() {
            return image;
        }

        public String getScore() {
            return score;
        }

        public int getStock_virtual() {
            return stock_virtual;
        }

        public int getSell_type() {
            return sell_type;
        }

        public int getCan_add_cart() {
            return can_add_cart;
        }

        public int getCategory_id() {
            return category_id;
        }

        public int getCoupon() {
            return coupon;
        }

        public int getLook_num() {
            return look_num;
        }

        public float getEva() {
            return eva;
        }

        public int getPurchase_limit_max() {
            return purchase_limit_max;
        }

        public void setPurchase_limit_max(int purchase_limit_max) {
            this.purchase_limit_max = purchase_limit_max;
        }

        public List<ProductSpecBean> getSpec() {
            return spec;
        }

        public List<ExtBean> getExts() {
            return exts;
        }

        public WholesaleConfigBean getWholesale_config() {
            return wholesale_config;
        }
    }

    /**
     * One item of the product: its spec value ids, price and stock.
     */
    public static class ExtBean {
        private String product_ext_id;
        /**
         * The ids are strings, the same type as SpecValueBean.spec_value_id.
         */
        private List<String> spec;
        private String sell_price;
        /**
         * Stock per item, separate from the product-wide stock_virtual.
         */
        private int stock;

        public String getProduct_ext_id() {
            return product_ext_id;
        }

        public List<String> getSpec() {
            return spec;
        }

        public String getSell_price() {
            return sell_price;
        }

        public int getStock() {
            return stock;
        }
    }

    /**
     * The selling shop: id, tel, logo and name, all text and read-only.
     */
    public static class SupplyInfoBean {
        private String id;
        private String tel;
        private String logo;
        private String name;

        public String getId() {
            return id;
        }

        public String getTel() {
            return tel;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One shown field: its key (name), its label (title) and value.
     */
    public static class ShowfieldBean {
        private String name;
        private String title;
        private String value;

        public ShowfieldBean() {
        }

        /**
         * Sets only the key and the label; value stays null, so a field built this way has nothing
         * to show beyond its title.
         */
        public ShowfieldBean(String name, String title) {
            this.name = name;
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Only a count, sum, which reads 0 when never set.
     */
    public static class ProductEvaSumBean {
        private int sum;

        public int getSum() {
            return sum;
        }
    }

    /**
     * Four scores, each wrapped in its own LevBean; any of the four stays null if not filled,
     * while a present one's score is a float.
     */
    public static class SupplyEvaluationBean {
        private LevBean wl_lev;
        private LevBean ms_lev;
        private LevBean fh_lev;
        private LevBean fw_lev;

        public LevBean getWl_lev() {
            return wl_lev;
        }

        public LevBean getMs_lev() {
            return ms_lev;
        }

        public LevBean getFh_lev() {
            return fh_lev;
        }

        public LevBean getFw_lev() {
            return fw_lev;
        }

        public static class LevBean {
            private float score;

            public float getScore() {
                return score;
            }
        }
    }

    /**
     * One review of the product.
     */
    public static class ProductEvaluationBean {
        private String nickname;
        private String content;
        private int score;

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public int getScore() {
            return score;
        }
    }
}
