/*
 * Built through chained constructors: the int form turns tag 5 into "5" with String.valueOf, and
 * authorieze is set only by the three-argument form and is null otherwise.
 */
package com.shop.app.taobaoke.model;

/**
 * A failed request: the tag of the request and the message to show.
 */
public class ErrorModel extends BaseReponse {
    public String errorMsg;
    public String authorieze;

    public ErrorModel(int tag, String errorMsg) {
        this(String.valueOf(tag), errorMsg);
    }

    public ErrorModel(String tag, String errorMsg) {
        this.tag = tag;
        this.errorMsg = errorMsg;
    }

    public ErrorModel(String tag, String errorMsg, String authorieze) {
        this(tag, errorMsg);
        this.authorieze = authorieze;
    }
}
