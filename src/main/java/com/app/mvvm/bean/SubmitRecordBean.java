/*
 * Holds one submitted record as id, title, content, an int w_time and an int status, with plain
 * getters and no logic.
 */
package com.app.mvvm.bean;

public class SubmitRecordBean {
    public int id;
    public String title;
    public String content;
    public int w_time;
    public int status;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getW_time() {
        return w_time;
    }

    public int getStatus() {
        return status;
    }
}
