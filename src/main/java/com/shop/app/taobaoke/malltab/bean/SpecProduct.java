/*
 * A plain data holder for one product specification entry, mapped from JSON by Gson. Field names
 * are the JSON keys, except stock_virtual, which reads the key "stock". Gson fills the public
 * fields directly by reflection, not through the setters. Each getter and setter only reads or
 * writes its field with no checks or conversion, so callers can use either form. sell_price and
 * coupon are doubles; the other prices, percents and scores stay as the strings they arrive as.
 * spec_id and other_account_type are Object, so they accept any JSON type.
 */
package com.shop.app.taobaoke.malltab.bean;

import com.google.gson.annotations.SerializedName;

public class SpecProduct {

    public String product_id;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON. A string gives String, a
     * number gives Double (7 arrives as 7.0), an object gives a map, an array gives a List, and an
     * absent or null key leaves null. Callers must check the type before casting.
     */
    public Object spec_id;
    public String spec_category_value;
    public String spec_name;
    public String product_ext_id;
    public String spec_value;
    public String origin_price;
    /**
     * A double rather than a string, so an absent key leaves 0.0 instead of null. A value such as
     * 19.9 is held in binary floating point, so sums shown raw can carry rounding noise (0.1 + 0.2
     * prints 0.30000000000000004).
     */
    public double sell_price;
    public String market_price;
    public String supply_price;
    /**
     * Parsed as a number like sell_price; an absent key leaves 0.0.
     */
    public double coupon;
    public String score;
    public String rrp;
    /**
     * The annotation binds the JSON key "stock" to this field, so a JSON key literally named
     * "stock_virtual" is ignored, while the accessors below still use the field name.
     */
    @SerializedName("stock")
    public int stock_virtual;
    public String product_weight;
    public String product_no;
    public String pv;
    /**
     * Int fields such as this one stay 0 when the key is absent, so 0 cannot be told apart from a
     * missing value.
     */
    public int source;
    public String delivery_price;
    /**
     * Another Object field, typed at runtime exactly like spec_id, so the same type checks are
     * needed before use.
     */
    public Object other_account_type;
    public String other_percent;
    /**
     * The three book_* ints are stored exactly as received, with no unit or range conversion, and
     * read 0 when absent.
     */
    public int book_isbook;
    public int book_end_time;
    public int book_start_time;
    public int sell_type;
    public String reward_score;
    public String score_percent;
    public String bonus_percent;
    public String username;
    public int user_id;
    public String reward_coupon;

    public String getBonus_percent() {
        return bonus_percent;
    }

    public int getBook_end_time() {
        return book_end_time;
    }

    public int getBook_isbook() {
        return book_isbook;
    }

    public int getBook_start_time() {
        return book_start_time;
    }

    public double getCoupon() {
        return coupon;
    }

    public String getDelivery_price() {
        return delivery_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public Object getOther_account_type() {
        return other_account_type;
    }

    public String getOther_percent() {
        return other_percent;
    }

    public String getProduct_ext_id() {
        return product_ext_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_no() {
        return product_no;
    }

    public String getProduct_weight() {
        return product_weight;
    }

    public String getPv() {
        return pv;
    }

    public String getReward_coupon() {
        return reward_coupon;
    }

    public String getReward_score() {
        return reward_score;
    }

    public String getRrp() {
        return rrp;
    }

    public String getScore() {
        return score;
    }

    public String getScore_percent() {
        return score_percent;
    }

    public double getSell_price() {
        return sell_price;
    }

    public int getSell_type() {
        return sell_type;
    }

    public int getSource() {
        return source;
    }

    public String getSpec_category_value() {
        return spec_category_value;
    }

    public Object getSpec_id() {
        return spec_id;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public String getSpec_value() {
        return spec_value;
    }

    /**
     * Returns the value that came from the JSON key "stock", not from a key named after this
     * getter.
     */
    public int getStock_virtual() {
        return stock_virtual;
    }

    public String getSupply_price() {
        return supply_price;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setBonus_percent(String bonus_percent) {
        this.bonus_percent = bonus_percent;
    }

    public void setBook_end_time(int book_end_time) {
        this.book_end_time = book_end_time;
    }

    public void setBook_isbook(int book_isbook) {
        this.book_isbook = book_isbook;
    }

    public void setBook_start_time(int book_start_time) {
        this.book_start_time = book_start_time;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    public void setOther_account_type(Object other_account_type) {
        this.other_account_type = other_account_type;
    }

    public void setOther_percent(String other_percent) {
        this.other_percent = other_percent;
    }

    public void setProduct_ext_id(String product_ext_id) {
        this.product_ext_id = product_ext_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_no(String product_no) {
        this.product_no = product_no;
    }

    public void setProduct_weight(String product_weight) {
        this.product_weight = product_weight;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public void setReward_coupon(String reward_coupon) {
        this.reward_coupon = reward_coupon;
    }

    public void setReward_score(String reward_score) {
        this.reward_score = reward_score;
    }

    public void setRrp(String rrp) {
        this.rrp = rrp;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setScore_percent(String score_percent) {
        this.score_percent = score_percent;
    }

    public void setSell_price(double sell_price) {
        this.sell_price = sell_price;
    }

    public void setSell_type(int sell_type) {
        this.sell_type = sell_type;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSpec_category_value(String spec_category_value) {
        this.spec_category_value = spec_category_value;
    }

    /**
     * Accepts any object, so later readers of spec_id must handle whatever type was stored here as
     * well as the types Gson produces.
     */
    public void setSpec_id(Object spec_id) {
        this.spec_id = spec_id;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public void setSpec_value(String spec_value) {
        this.spec_value = spec_value;
    }

    public void setStock_virtual(int stock_virtual) {
        this.stock_virtual = stock_virtual;
    }

    public void setSupply_price(String supply_price) {
        this.supply_price = supply_price;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
