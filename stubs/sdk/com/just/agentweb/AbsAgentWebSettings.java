package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Part of the AgentWeb replacement (stubs/sdk): toSetting takes the WebView's settings and applies
 * the library's defaults to them (JavaScript and DOM storage on).
 */
public abstract class AbsAgentWebSettings implements IAgentWebSettings<WebSettings> {

    public WebSettings webSettings;

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        // Only these five settings; the library's version also sets cache, file access and more.
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return webSettings;
    }
}
