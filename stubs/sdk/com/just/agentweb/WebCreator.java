package com.just.agentweb;

import android.webkit.WebView;

/** Part of the AgentWeb replacement (stubs/sdk): gives the page's WebView. */
public interface WebCreator {
    WebView getWebView();
}
