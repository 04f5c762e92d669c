package com.just.agentweb;

/** Part of the AgentWeb replacement (stubs/sdk): the page's WebView follows the screen's life cycle. */
public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
