/*
 * A data holder for one coupon in which every value is a string. Only the fee getter changes what
 * it returns.
 */
package com.app.mvvm.bean;

import android.text.TextUtils;

/**
 * One coupon of the user's coupon wallet; choose is the screen's own selection flag.
 */
public class WangHeQuanBean {
    public String field;
    public String name;
    public String logo;
    public String price;
    public String tranfer_fu;
    public String number;
    public String remain;
    /**
     * Starts false by Java default, and setChoose is the only writer in this class.
     */
    public boolean choose;

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getField() {
        return field;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getPrice() {
        return price;
    }

    /** The fee in percent; "0" when none is set. */
    public String getTranfer_fu() {
        // TextUtils.isEmpty counts both null and "" as empty, so callers always get either a
        // non-empty value or "0".
        return TextUtils.isEmpty(tranfer_fu) ? "0" : tranfer_fu;
    }

    public String getNumber() {
        return number;
    }

    public String getRemain() {
        return remain;
    }
}
