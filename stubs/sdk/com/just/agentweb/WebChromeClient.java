package com.just.agentweb;

/** Part of the AgentWeb replacement (stubs/sdk): the library's WebChromeClient, over android's. */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
