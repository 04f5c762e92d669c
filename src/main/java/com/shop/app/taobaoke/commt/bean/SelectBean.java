/*
 * Mutable pair of a chip's title and its on/off state; select stays false until setSelect changes
 * it.
 */
package com.shop.app.taobaoke.commt.bean;

/**
 * A filter chip: its title and whether it is on.
 */
public class SelectBean {
    private String title;
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
