/*
 * Holds one record of the list paged by WHQuanDuiHuanMainBean, as a flat set of public fields,
 * each paired with a getter and setter that read or write it directly with no checks or
 * conversion. Amount-like values such as number, exchange and poundage are kept as strings, so any
 * arithmetic needs the caller to parse them. id, taxtype, status and the two time fields are ints,
 * so an unset one reads as 0, which looks the same as an explicit 0; an unset string reads as
 * null.
 */
package com.app.mvvm.bean;

public class WHQDuiHuanBean {

    public int id;
    public String number;
    public String exchange;
    public String poundage;
    public int taxtype;
    public String tranfer_whcoupon_type;
    public String bank;
    public String to_number;
    public String to_bank;
    public int status;
    public String remark;
    /**
     * c_time and w_time are stored as raw ints, and this class applies no unit or conversion to
     * them.
     */
    public int c_time;
    public String c_remark;
    public int w_time;
    public String username;

    /**
     * Because every field is public, these accessors and direct field access give the same result,
     * and neither route validates the value.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getPoundage() {
        return poundage;
    }

    public void setPoundage(String poundage) {
        this.poundage = poundage;
    }

    public int getTaxtype() {
        return taxtype;
    }

    public void setTaxtype(int taxtype) {
        this.taxtype = taxtype;
    }

    public String getTranfer_whcoupon_type() {
        return tranfer_whcoupon_type;
    }

    public void setTranfer_whcoupon_type(String tranfer_whcoupon_type) {
        this.tranfer_whcoupon_type = tranfer_whcoupon_type;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getTo_number() {
        return to_number;
    }

    public void setTo_number(String to_number) {
        this.to_number = to_number;
    }

    public String getTo_bank() {
        return to_bank;
    }

    public void setTo_bank(String to_bank) {
        this.to_bank = to_bank;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getC_time() {
        return c_time;
    }

    public void setC_time(int c_time) {
        this.c_time = c_time;
    }

    public String getC_remark() {
        return c_remark;
    }

    public void setC_remark(String c_remark) {
        this.c_remark = c_remark;
    }

    public int getW_time() {
        return w_time;
    }

    public void setW_time(int w_time) {
        this.w_time = w_time;
    }
}
