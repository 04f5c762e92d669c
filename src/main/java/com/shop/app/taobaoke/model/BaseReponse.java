/*
 * Base of ErrorModel and ResponseModel; tag names the request this reply belongs to.
 */
package com.shop.app.taobaoke.model;

public class BaseReponse {
    public String tag;
}
