/*
 * Holds one record of fifteen values in public fields, each with a getter and setter that copy the
 * value through unchanged. Values such as price, cycle_return, daily_return, js_release and
 * js_total are kept as Strings, so no rounding or parsing happens here and a missing one stays
 * null. The five int fields (create_time, start_time, gender, is_child, js_out) read 0 when never
 * set. Nothing ties the fields to one another, so setting one never changes another.
 */
package com.app.mvvm.bean;

public class RenYangBean {

    /**
     * create_time and start_time are Java ints, so they hold at most 2147483647, and the class
     * does no conversion into dates or time units.
     */
    public int create_time;
    public String cycle;
    public String cycle_return;
    public String daily_return;
    public int gender;
    public String image;
    /**
     * is_child and js_out are ints rather than booleans, so any value, not just 0 and 1, is kept
     * as given.
     */
    public int is_child;
    public int js_out;
    public String js_release;
    public String js_total;
    public String order_no;
    public String price;
    public String product_name;
    public String reward_equity;
    public int start_time;

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getCycle_return() {
        return cycle_return;
    }

    public void setCycle_return(String cycle_return) {
        this.cycle_return = cycle_return;
    }

    public String getDaily_return() {
        return daily_return;
    }

    public void setDaily_return(String daily_return) {
        this.daily_return = daily_return;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIs_child() {
        return is_child;
    }

    public void setIs_child(int is_child) {
        this.is_child = is_child;
    }

    public int getJs_out() {
        return js_out;
    }

    public void setJs_out(int js_out) {
        this.js_out = js_out;
    }

    public String getJs_release() {
        return js_release;
    }

    public void setJs_release(String js_release) {
        this.js_release = js_release;
    }

    public String getJs_total() {
        return js_total;
    }

    public void setJs_total(String js_total) {
        this.js_total = js_total;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getReward_equity() {
        return reward_equity;
    }

    public void setReward_equity(String reward_equity) {
        this.reward_equity = reward_equity;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }
}
