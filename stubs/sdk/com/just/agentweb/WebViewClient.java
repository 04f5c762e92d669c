package com.just.agentweb;

/** Part of the AgentWeb replacement (stubs/sdk): the library's WebViewClient, over android's. */
public class WebViewClient extends android.webkit.WebViewClient {
}
