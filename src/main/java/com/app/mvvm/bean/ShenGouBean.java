/*
 * Holds one record of seven values, four ints and three Strings, in public fields whose getters
 * and setters pass values through unchanged.
 */
package com.app.mvvm.bean;

public class ShenGouBean {

    public String day;
    public int id;
    public String number;
    /**
     * rate and number are Strings, so the class does no numeric checks, and a caller must parse
     * them and handle null or non-numeric text.
     */
    public String rate;
    public int renewal;
    /**
     * status and renewal are plain ints; the class gives no meaning to any value, and an unset one
     * reads 0.
     */
    public int status;
    public int w_time;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public int getRenewal() {
        return renewal;
    }

    public void setRenewal(int renewal) {
        this.renewal = renewal;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getW_time() {
        return w_time;
    }

    public void setW_time(int w_time) {
        this.w_time = w_time;
    }
}
