/*
 * Holds one record of thirteen values in public fields, read and written through getters and
 * setters that pass values through unchanged. Six are ints, six are Strings, and file_url is a
 * List of Strings. No field is derived from or checked against another.
 */
package com.app.mvvm.bean;

import java.util.List;

public class SubmitRecordDetailBean {

    public String admin;
    public String content;
    public String feedback;
    /**
     * file_url may be null or empty. getFile_url returns the stored List itself, so a caller that
     * changes it changes this bean's list too.
     */
    public List<String> file_url;
    public int id;
    /**
     * is_admin and is_look are ints, not booleans, so any value is kept as given and an unset one
     * reads 0.
     */
    public int is_admin;
    public int is_look;
    public String nickname;
    public String title;
    /**
     * top_id is a plain int with no link to id enforced here; an unset value reads 0.
     */
    public int top_id;
    /**
     * u_time and w_time are separate ints. Nothing checks their order, and neither is converted to
     * a date.
     */
    public int u_time;
    public String username;
    public int w_time;

    public String getAdmin() {
        return admin;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public List<String> getFile_url() {
        return file_url;
    }

    public void setFile_url(List<String> file_url) {
        this.file_url = file_url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public int getIs_look() {
        return is_look;
    }

    public void setIs_look(int is_look) {
        this.is_look = is_look;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTop_id() {
        return top_id;
    }

    public void setTop_id(int top_id) {
        this.top_id = top_id;
    }

    public int getU_time() {
        return u_time;
    }

    public void setU_time(int u_time) {
        this.u_time = u_time;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getW_time() {
        return w_time;
    }

    public void setW_time(int w_time) {
        this.w_time = w_time;
    }
}
