package com.just.agentweb;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * Replacement of the AgentWeb library (not served): a small working version over
 * android.webkit.WebView with only the members the app calls. The builder chain puts one WebView
 * into the given parent; back, key handling, the JS interface holder and the life cycle act on it.
 */
public class AgentWeb {

    public final Activity activity;
    public final WebView webView;
    public final WebCreator webCreator;
    public final JsInterfaceHolder jsInterfaceHolder;
    public final WebLifeCycle webLifeCycle;

    AgentWeb(CommonBuilder builder) {
        activity = builder.activity;
        webView = new WebView(activity);
        // The WebView goes into parent directly, with none of the library's frame, error page or
        // indicator around it.
        builder.parent.addView(webView, builder.layoutParams);
        IAgentWebSettings settings = builder.settings != null ? builder.settings : new AgentWebSettingsImpl();
        settings.toSetting(webView);
        webView.setWebViewClient(builder.webViewClient != null ? builder.webViewClient : new WebViewClient());
        webView.setWebChromeClient(builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient());
        webCreator = () -> webView;
        jsInterfaceHolder = new JsInterfaceHolder() {
            @Override
            public JsInterfaceHolder addJavaObject(String name, Object object) {
                webView.addJavascriptInterface(object, name);
                return this;
            }
        };
        webLifeCycle = new WebLifeCycle() {
            @Override
            public void onResume() {
                webView.onResume();
                webView.resumeTimers();
            }

            @Override
            public void onPause() {
                webView.onPause();
                webView.pauseTimers();
            }

            @Override
            public void onDestroy() {
                if (webView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                webView.destroy();
            }
        };
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.getActivity());
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    /** Goes back in the page history; false when there is nothing to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Only back navigation here; the library also leaves a full-screen video first.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public static class AgentBuilder {
        final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(new CommonBuilder(activity, parent, layoutParams));
        }
    }

    public static class IndicatorBuilder {
        final CommonBuilder builder;

        IndicatorBuilder(CommonBuilder builder) {
            this.builder = builder;
        }

        /**
         * Adds no indicator; the library's default shows a progress bar above the page.
         */
        public CommonBuilder useDefaultIndicator() {
            return builder;
        }
    }

    public static class CommonBuilder {
        final Activity activity;
        final ViewGroup parent;
        final ViewGroup.LayoutParams layoutParams;
        WebChromeClient webChromeClient;
        WebViewClient webViewClient;
        IAgentWebSettings settings;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(this);
        }
    }

    public static class PreAgentWeb {
        final CommonBuilder builder;
        AgentWeb agentWeb;

        PreAgentWeb(CommonBuilder builder) {
            this.builder = builder;
        }

        public PreAgentWeb ready() {
            if (agentWeb == null) {
                agentWeb = new AgentWeb(builder);
            }
            return this;
        }

        /** Loads url (nothing for an empty one) and returns the ready AgentWeb. */
        public AgentWeb go(String url) {
            ready();
            if (!TextUtils.isEmpty(url)) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }
}
