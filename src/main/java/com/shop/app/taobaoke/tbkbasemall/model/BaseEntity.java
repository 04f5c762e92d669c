/*
 * Holds a response's status, message, info text and raw Gson JsonElement payload in public fields
 * with plain accessors; only getInfo derives its result.
 */
package com.shop.app.taobaoke.tbkbasemall.model;

import com.google.gson.JsonElement;

public class BaseEntity {
    public JsonElement data;
    public String message;

    public String info;
    public int status;

    public JsonElement getData() {
        return data;
    }

    public String getInfo() {
        // Falls back to message only when info is null or empty and message has at least one
        // character. Otherwise info is returned as stored, which may be null or empty.
        if (info == null || info.length() < 1) {
            if (message != null && message.length() > (info == null ? 0 : info.length())) {
                return message;
            }
        }
        return info;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
