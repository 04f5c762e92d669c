/*
 * Holds twenty-two String settings in public fields, each with a getter and setter. Two getters
 * add a fallback: getPrice_exchange gives "1" when the field is null, and getTranfer_fu gives "0"
 * when it is null or empty. Every other getter returns the field as stored. Code that reads the
 * public fields directly bypasses both fallbacks. Values such as minnum, maxnum, taxlow and taxtop
 * are kept as text, so any comparison or arithmetic on them needs the caller to parse them first.
 */
package com.app.mvvm.bean;

import android.text.TextUtils;

public class ShouYiZHuanChuConfigBean {

    public String hint_num;
    public String hint_tax;
    public String intnum;
    public String maxnum;
    public String minnum;
    public String mobile;
    public String nocheck;
    public String noday;
    public String pass2;
    /**
     * price_exchange also appears in ShouYiZhuanChuRecordBean.ListBean.DataBean, whose getter has
     * no "1" fallback, so the two classes can return different results for a null value.
     */
    public String price_exchange;
    public String price_show;
    public String take_cash_top_everyday;
    public String take_cash_top_time;
    public String take_cash_user_top_everyday;
    public String take_cash_user_top_time;
    public String takecash_content;
    public String tax;
    public String taxlow;
    public String taxtop;
    /**
     * taxtype is a String here but an int in ShouYiZhuanChuRecordBean.ListBean.DataBean, so values
     * moved between the two need a conversion.
     */
    public String taxtype;
    public String tranfer_fu;
    public String yu;

    public String getHint_num() {
        return hint_num;
    }

    public void setHint_num(String hint_num) {
        this.hint_num = hint_num;
    }

    public String getHint_tax() {
        return hint_tax;
    }

    public void setHint_tax(String hint_tax) {
        this.hint_tax = hint_tax;
    }

    public String getIntnum() {
        return intnum;
    }

    public void setIntnum(String intnum) {
        this.intnum = intnum;
    }

    public String getMaxnum() {
        return maxnum;
    }

    public void setMaxnum(String maxnum) {
        this.maxnum = maxnum;
    }

    public String getMinnum() {
        return minnum;
    }

    public void setMinnum(String minnum) {
        this.minnum = minnum;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNocheck() {
        return nocheck;
    }

    public void setNocheck(String nocheck) {
        this.nocheck = nocheck;
    }

    public String getNoday() {
        return noday;
    }

    public void setNoday(String noday) {
        this.noday = noday;
    }

    public String getPass2() {
        return pass2;
    }

    public void setPass2(String pass2) {
        this.pass2 = pass2;
    }

    public String getPrice_exchange() {
        // Checks null only, so an empty string comes back as "" rather than "1". For example, null
        // gives "1" and "6.5" gives "6.5".
        if (price_exchange == null) {
            return "1";
        } else {
            return price_exchange;
        }
    }

    /**
     * Storing null here makes getPrice_exchange fall back to "1" again, while the field itself
     * keeps null.
     */
    public void setPrice_exchange(String price_exchange) {
        this.price_exchange = price_exchange;
    }

    public String getPrice_show() {
        return price_show;
    }

    public void setPrice_show(String price_show) {
        this.price_show = price_show;
    }

    public String getTake_cash_top_everyday() {
        return take_cash_top_everyday;
    }

    public void setTake_cash_top_everyday(String take_cash_top_everyday) {
        this.take_cash_top_everyday = take_cash_top_everyday;
    }

    public String getTake_cash_top_time() {
        return take_cash_top_time;
    }

    public void setTake_cash_top_time(String take_cash_top_time) {
        this.take_cash_top_time = take_cash_top_time;
    }

    public String getTake_cash_user_top_everyday() {
        return take_cash_user_top_everyday;
    }

    public void setTake_cash_user_top_everyday(String take_cash_user_top_everyday) {
        this.take_cash_user_top_everyday = take_cash_user_top_everyday;
    }

    public String getTake_cash_user_top_time() {
        return take_cash_user_top_time;
    }

    public void setTake_cash_user_top_time(String take_cash_user_top_time) {
        this.take_cash_user_top_time = take_cash_user_top_time;
    }

    public String getTakecash_content() {
        return takecash_content;
    }

    public void setTakecash_content(String takecash_content) {
        this.takecash_content = takecash_content;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getTaxlow() {
        return taxlow;
    }

    public void setTaxlow(String taxlow) {
        this.taxlow = taxlow;
    }

    public String getTaxtop() {
        return taxtop;
    }

    public void setTaxtop(String taxtop) {
        this.taxtop = taxtop;
    }

    public String getTaxtype() {
        return taxtype;
    }

    public void setTaxtype(String taxtype) {
        this.taxtype = taxtype;
    }

    public String getTranfer_fu() {
        // Returns "0" whenever the stored value is null or empty; otherwise it returns the
        // stored value unchanged.
        return TextUtils.isEmpty(tranfer_fu) ? "0" : tranfer_fu;
    }

    /**
     * Storing "" or null makes getTranfer_fu return "0", though the field keeps exactly what was
     * given.
     */
    public void setTranfer_fu(String tranfer_fu) {
        this.tranfer_fu = tranfer_fu;
    }

    public String getYu() {
        return yu;
    }

    public void setYu(String yu) {
        this.yu = yu;
    }
}
