/*
 * Declares GET calls to the OAuth2 access_token and refresh_token endpoints, passes every value as
 * a query parameter, and parses each reply as WeiXin.
 */
package com.app.model.net.weixin;

import com.newsc.app.wxapi.pojo.WeiXin;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeiXinServices {


    /**
     * Interface fields are implicitly static and final. The trailing slash lets Retrofit append
     * the relative paths below instead of replacing the last path segment.
     */
    public String BASEURL = "https://api.weixin.qq.com/sns/oauth2/";


    /********
     * 获取accessToken
     */
    @GET("access_token")
    public Observable<WeiXin> getAccessToken(@Query("appid") String appid, @Query("secret") String secret,
                                             @Query("code") String code, @Query("grant_type") String grant_type);

    /********
     * 刷新授权码来更新accessToken
     */
    @GET("refresh_token")
    public Observable<WeiXin> getRefreshToken(@Query("appid") String appid, @Query("grant_type") String grant_type,
                                              @Query("refresh_token") String refreshToken);

}
