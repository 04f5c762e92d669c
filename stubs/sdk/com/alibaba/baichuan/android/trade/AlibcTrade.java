/*
 * Stand-in for the Alibaba trade SDK (Baichuan), not the SDK: only the members the app calls. */
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

/**
 * Opens a trade URL. This stand-in has no Taobao client to hand it to: it opens the URL in the
 * app's web screen and reports success, or failure -1 when there is no URL.
 */
public class AlibcTrade {

    public static final String WEB_SCREEN = "common.app.my.WebHor";

    /**
     * Only activity, url and callback are used; the SDK itself loads into a given WebView and
     * applies the show, promotion and tracking parameters.
     */
    public static int openByUrl(Activity activity, String identity, String url, WebView webView,
                                WebViewClient webViewClient, WebChromeClient webChromeClient,
                                AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                Map<String, String> trackParams, AlibcTradeCallback callback) {
        if (TextUtils.isEmpty(url)) {
            callback.onFailure(-1, "url is empty");
            return -1;
        }
        Intent intent = new Intent();
        intent.setClassName(activity, WEB_SCREEN);
        intent.putExtra("url", url);
        intent.putExtra("title", "");
        activity.startActivity(intent);
        AlibcTradeResult result = new AlibcTradeResult();
        result.url = url;
        callback.onTradeSuccess(result);
        return 0;
    }
}
