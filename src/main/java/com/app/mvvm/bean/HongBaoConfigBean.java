/*
 * Holds two string values, lj_number and number, in public fields that the getters and setters
 * read and write unchanged, with no defaults.
 */
package com.app.mvvm.bean;

public class HongBaoConfigBean {

    public String lj_number;
    public String number;

    public String getLj_number() {
        return lj_number;
    }

    public void setLj_number(String lj_number) {
        this.lj_number = lj_number;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
