/*
 * Holds eleven String settings in public fields, read and written through getters and setters.
 * Most getters return the field as stored, null included. Only getSubscribe_total and
 * getSubscribed replace a null with "0", so callers of those two always get a non-null string.
 * Code that reads the public fields directly skips that default.
 */
package com.app.mvvm.bean;

public class ShenGouConfigBean {

    public String cycle;
    public String desc;
    public String intnum;
    public String ljnum;
    public String min_int_desc;
    public String minnum;
    public String rate;
    public String ren;
    public String subscribe_total;
    public String subscribed;
    public String surplus;

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIntnum() {
        return intnum;
    }

    public void setIntnum(String intnum) {
        this.intnum = intnum;
    }

    public String getLjnum() {
        return ljnum;
    }

    public void setLjnum(String ljnum) {
        this.ljnum = ljnum;
    }

    public String getMin_int_desc() {
        return min_int_desc;
    }

    public void setMin_int_desc(String min_int_desc) {
        this.min_int_desc = min_int_desc;
    }

    public String getMinnum() {
        return minnum;
    }

    public void setMinnum(String minnum) {
        this.minnum = minnum;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getRen() {
        return ren;
    }

    public void setRen(String ren) {
        this.ren = ren;
    }

    public String getSubscribe_total() {
        // Only null is replaced. An empty string is returned as it is, so "" and null behave
        // differently here, unlike the emptiness check in ShouYiZHuanChuConfigBean.getTranfer_fu.
        if (subscribe_total == null) {
            return "0";
        } else {
            return subscribe_total;
        }
    }

    public void setSubscribe_total(String subscribe_total) {
        this.subscribe_total = subscribe_total;
    }

    public String getSubscribed() {
        // Uses the same null-only fallback as getSubscribe_total. For example, a field of null
        // returns "0", while a field of "12" returns "12".
        if (subscribed == null) {
            return "0";
        } else {
            return subscribed;
        }
    }

    public void setSubscribed(String subscribed) {
        this.subscribed = subscribed;
    }

    public String getSurplus() {
        return surplus;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }
}
