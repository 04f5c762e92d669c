/*
 * Set once through the constructor. Icon and title are int resource ids and code is a string key,
 * all readable through getters.
 */
package com.app.my.beans;

/**
 * One item of the me menu: icon and title resources and the code that onMenuClicked dispatches on.
 */
public class MeMenuBean {

    public int icon;
    public int title;
    public String code;

    public MeMenuBean(int icon, int title, String code) {
        this.icon = icon;
        this.title = title;
        this.code = code;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }
}
