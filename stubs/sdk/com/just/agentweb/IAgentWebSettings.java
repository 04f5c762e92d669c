package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** Part of the AgentWeb replacement (stubs/sdk): settings applied to a WebView. */
public interface IAgentWebSettings<T extends WebSettings> {
    IAgentWebSettings toSetting(WebView webView);

    T getWebSettings();
}
