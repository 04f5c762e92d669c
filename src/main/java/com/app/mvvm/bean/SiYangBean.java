/*
 * Holds one record of twenty-three values in public fields, each read and written through a getter
 * and setter that pass the value through unchanged. Only create_time, status and today_raise are
 * ints. The other twenty are Strings, so values such as adult_number, farrow_number, raise_num and
 * total arrive as text that callers must parse, and a missing one stays null. No field is derived
 * from another, so total, for one, is never computed from the rest here.
 */
package com.app.mvvm.bean;

public class SiYangBean {

    public String adult;
    public String adult_number;
    public String adult_raise;
    /**
     * c_orderno and p_orderno are two separate Strings; nothing in this class links them or checks
     * either one for null.
     */
    public String c_orderno;
    /**
     * create_time is an int, so an unset value reads 0; no date conversion happens here.
     */
    public int create_time;
    public String cycle;
    public String cycle_return;
    public String daily_return;
    public String exit_mult_raise;
    public String farrow;
    public String farrow_number;
    public String farrow_raise;
    public String image;
    public String next_status_desc;
    public String p_orderno;
    public String price;
    public String product_name;
    public String raise_num;
    public String reward_equity;
    /**
     * status is an int, while status_desc and next_status_desc are Strings. Setting status does
     * not update either text field, so the class does not keep the three in step.
     */
    public int status;
    public String status_desc;
    /**
     * today_raise is an int, unlike adult_raise and farrow_raise, which are Strings. When unset,
     * it reads 0 while those two read null.
     */
    public int today_raise;
    public String total;

    public String getAdult() {
        return adult;
    }

    public void setAdult(String adult) {
        this.adult = adult;
    }

    public String getAdult_number() {
        return adult_number;
    }

    public void setAdult_number(String adult_number) {
        this.adult_number = adult_number;
    }

    public String getAdult_raise() {
        return adult_raise;
    }

    public void setAdult_raise(String adult_raise) {
        this.adult_raise = adult_raise;
    }

    public String getC_orderno() {
        return c_orderno;
    }

    public void setC_orderno(String c_orderno) {
        this.c_orderno = c_orderno;
    }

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

    public String getExit_mult_raise() {
        return exit_mult_raise;
    }

    public void setExit_mult_raise(String exit_mult_raise) {
        this.exit_mult_raise = exit_mult_raise;
    }

    public String getFarrow() {
        return farrow;
    }

    public void setFarrow(String farrow) {
        this.farrow = farrow;
    }

    public String getFarrow_number() {
        return farrow_number;
    }

    public void setFarrow_number(String farrow_number) {
        this.farrow_number = farrow_number;
    }

    public String getFarrow_raise() {
        return farrow_raise;
    }

    public void setFarrow_raise(String farrow_raise) {
        this.farrow_raise = farrow_raise;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNext_status_desc() {
        return next_status_desc;
    }

    public void setNext_status_desc(String next_status_desc) {
        this.next_status_desc = next_status_desc;
    }

    public String getP_orderno() {
        return p_orderno;
    }

    public void setP_orderno(String p_orderno) {
        this.p_orderno = p_orderno;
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

    public String getRaise_num() {
        return raise_num;
    }

    public void setRaise_num(String raise_num) {
        this.raise_num = raise_num;
    }

    public String getReward_equity() {
        return reward_equity;
    }

    public void setReward_equity(String reward_equity) {
        this.reward_equity = reward_equity;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public int getToday_raise() {
        return today_raise;
    }

    public void setToday_raise(int today_raise) {
        this.today_raise = today_raise;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
