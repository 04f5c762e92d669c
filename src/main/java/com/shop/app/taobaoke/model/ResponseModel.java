/*
 * data is untyped, so readers cast it to the type that the tag's request returns.
 */
package com.shop.app.taobaoke.model;

/**
 * A successful request: its tag and its data.
 */
public class ResponseModel extends BaseReponse {
    public Object data;

    public ResponseModel(String tag, Object data) {
        this.tag = tag;
        this.data = data;
    }
}
