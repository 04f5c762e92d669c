/*
 * Holds one record's values, five Strings and one int, each in a public field that its getter and
 * setter pass through without checks, conversion or defaults.
 */
package com.app.mvvm.bean;

public class MyTeamBean {

    /**
     * blindbox_count is a String, not a number, so any arithmetic or comparison needs the caller
     * to parse it; a null value stays null.
     */
    public String blindbox_count;
    public String lj_yj;
    public String logo;
    public String mobile;
    public String username;
    /**
     * yx_intro is an int, so an instance where it was never set reads 0 rather than null.
     */
    public int yx_intro;

    public String getBlindbox_count() {
        return blindbox_count;
    }

    public void setBlindbox_count(String blindbox_count) {
        this.blindbox_count = blindbox_count;
    }

    public String getLj_yj() {
        return lj_yj;
    }

    public void setLj_yj(String lj_yj) {
        this.lj_yj = lj_yj;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getYx_intro() {
        return yx_intro;
    }

    public void setYx_intro(int yx_intro) {
        this.yx_intro = yx_intro;
    }
}
