/*
 * An empty class in the wxapi pojo package, with no fields or methods.
 */
package com.newsc.app.wxapi.pojo;

public class WeiXin {
}
