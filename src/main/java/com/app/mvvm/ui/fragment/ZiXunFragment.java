/*
 * Shows a web page from BASE_SITE in an AgentWeb view placed inside mLinearLayout. initData builds
 * the URL with device and lang parameters and copies the stored cookie into the WebView cookie
 * store. It then builds AgentWeb with the two clients and settings below, exposes a JavaScript
 * object named androidapp, and wires download and back handling. The view client sends non-http
 * links to other apps through ACTION_VIEW. The chrome client shows full-screen video by adding the
 * page's custom view over the content in landscape. The fragment lifecycle is passed on to
 * AgentWeb.
 */
package com.app.mvvm.ui.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.base.activity.MainActivity;
import com.app.mvvm.viewmodel.MYViewModle;
import com.just.agentweb.AgentWeb;
import com.whnm.app.R;

import common.app.base.model.http.config.HttpMethods;
import common.app.lg4e.entity.Account;
import common.app.my.localalbum.utils.FilterImageView;

import com.just.agentweb.AgentWebSettingsImpl;
import com.just.agentweb.IAgentWebSettings;
import app.ui.base.BaseViewModelFragment;

import app.core.AccountManager;
import common.app.utils.CookieUtils;
import common.app.utils.LogUtils;
import lib.base.ui.statusbar.StatusBarUtils;
import core.app.view.callback.ViewCallbacks;
import common.app.web.js.WebJsInterface;

public class ZiXunFragment extends BaseViewModelFragment<MYViewModle> implements ViewCallbacks.ViewCallback {

    @BindView(R.id.btn_titlebar_left)
    public FilterImageView mBackBtn;

    @BindView(R.id.btn_close)
    public FilterImageView mCloseBtn;

    @BindView(R.id.btn_titlebar_rights)
    public TextView mRightBtn;

    @BindView(R.id.btn_titlebar_right)
    public FilterImageView mRefreshBtn;

    @BindView(R.id.tv_titlebar_name)
    public TextView mTitleTv;

    @BindView(R.id.lTop)
    public LinearLayout lTop;

    @BindView(R.id.linearLayout)
    public FrameLayout mLinearLayout;

    public AgentWeb agentWeb;

    public String source = "";
    /**
     * Sent as the device parameter; it stays "app" unless the signed-in account has a non-empty
     * access token, which then replaces it.
     */
    public String device = "app";
    /**
     * Read once when the fragment object is created, so a language change later is not seen by
     * this instance.
     */
    public String language = HttpMethods.getNowSettingLanguage();
    public String url = "";
    /**
     * Loaded as inline HTML only when url is empty.
     */
    public String htmlContent = "";
    public com.just.agentweb.WebViewClient webViewClient = new com.just.agentweb.WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            logCookie(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links with any scheme other than http or https are handed to an app through
            // ACTION_VIEW; if none can open them, the exception is caught and loading falls
            // through to the default handling below.
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    // 防止crash (如果手机上没有安装处理某个scheme开头的url的APP,
                    // 会导致crash)
                    e.printStackTrace();
                }
            }

            logCookie(url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (url.startsWith("http://") || (url.startsWith("https://"))) {

            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
            logCookie(url);
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    /**
     * The full-screen view supplied by the page, kept so onHideCustomView can remove it.
     */
    public View customView = null;
    public com.just.agentweb.WebChromeClient webChromeClient = new com.just.agentweb.WebChromeClient() {

        @Override
        public void onHideCustomView() {
            // Nothing to undo if no full-screen view was ever shown.
            if (customView == null)
                return;

            mLinearLayout.removeView(customView);
            // 还原横竖屏
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).bottomBar.setVisibility(View.VISIBLE);
            }
            getActivity().setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // 清除全屏
            getActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        @Override
        public void onShowCustomView(View view,
                                     WebChromeClient.CustomViewCallback callback) {
            // Full-screen video: the page's view is added on top, the bottom bar is hidden when
            // hosted in MainActivity, and the screen turns to landscape and full screen;
            // onHideCustomView reverses each step.
            customView = view;
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).bottomBar.setVisibility(View.GONE);
            }
            mLinearLayout.addView(customView);
            mLinearLayout.bringToFront();
            // 设置横屏
            getActivity().setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    };

    /**
     * Logs only whether a cookie exists for the URL, not its value.
     */
    public final void logCookie(String url) {
        String cookieStr = CookieManager.getInstance().getCookie(url);
        Log.d("WebCookie", "getCookieInfo()" + "url=" + url + "\n" + "hasCookie=" + (cookieStr != null));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        lTop.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        mTitleTv.setText("资讯");
        Account user = AccountManager.getInstance().getAccount();
        if (user != null) {
            if (!TextUtils.isEmpty(user.getAccessToken())) {
                device = user.getAccessToken();
            }
        }

        source = source == null ? "" : source;

        url = HttpMethods.BASE_SITE + "/wap/#/info";

        LogUtils.log("logN", "从哪里来" + source);

        String origin = Uri.parse(url).getHost();
        String hostnm = Uri.parse(HttpMethods.BASE_SITE).getHost();
        // Parameters are appended only when the URL's host equals BASE_SITE's host or is a
        // subdomain of it. With no "?" yet, the result ends in "?device=<device>&lang=<language>";
        // otherwise "&" joins. If "device" already appears, only lang is added.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(origin) && isSameOrSubdomain(origin, hostnm)) {

            if (!url.contains("?")) {
                if (url.contains("device"))
                    url += "&lang=" + language;
                else
                    url += "?device=" + device + "&lang=" + language;
            } else {
                if (url.contains("device"))
                    url += "&lang=" + language;
                else
                    url += "&device=" + device + "&lang=" + language;
            }
        }

        LogUtils.log("webUrl", "url=" + url);

        mRefreshBtn.setOnClickListener(view -> {
            if (agentWeb != null) {
                agentWeb.getWebCreator().getWebView().reload();
            }
        });

        // The cookie is placed in the WebView store before the page is created, so the first
        // request already carries it.
        if (!TextUtils.isEmpty(CookieUtils.getCookie())) {
            syncCookie(url, CookieUtils.getCookie());
        }

        if (!TextUtils.isEmpty(url)) {
            AgentWeb.CommonBuilder builder = AgentWeb.with(this)
                    .setAgentWebParent(mLinearLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator();
            builder.setWebChromeClient(webChromeClient);
            builder.setWebViewClient(webViewClient);
            builder.setAgentWebWebSettings(createWebSettings());
            AgentWeb.PreAgentWeb preAgentWeb = builder.createAgentWeb();
            preAgentWeb.ready();
            agentWeb = preAgentWeb.go(url);
        } else {
            AgentWeb.CommonBuilder agentBuilder = AgentWeb.with(this)
                    .setAgentWebParent(mLinearLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator();
            agentBuilder.setWebViewClient(webViewClient);
            AgentWeb.PreAgentWeb preAgentWeb = agentBuilder.createAgentWeb();
            preAgentWeb.ready();
            agentWeb = preAgentWeb.go("");
            // Inline HTML is shown with a style block that stretches images, iframes, videos,
            // tables and divs to the full width.
            agentWeb.getWebCreator().getWebView().loadDataWithBaseURL(null, "<style type=\"text/css\">\n" +
                    "img,iframe,video,table,div {height:auto; max-width:100%; width:100% !important; word-break:break-all;} \n" +
                    "</style>\n" + htmlContent, "text/html", "utf-8", null);
        }
        // Registered after the page is created; the page reaches it as window.androidapp and gets
        // source.
        agentWeb.getJsInterfaceHolder().addJavaObject("androidapp", new WebJsInterface(getActivity(), source));

        // Downloads are not handled in the WebView; the URL is handed to an app that can browse
        // it.
        agentWeb.getWebCreator().getWebView().setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });

        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The return value is ignored here; a press only steps back in the page history
                // when there is one.
                handleBack();
            }
        });
    }

    public boolean handleBack() {
        // Returns false when AgentWeb went back in its history, and true when there is no AgentWeb
        // or no page to go back to. For example, with one earlier page, back() succeeds and the
        // result is false.
        return !(agentWeb != null && agentWeb.back());
    }

    /**
     * Case-insensitive; "news.example.com" matches "example.com", but "badexample.com" does not,
     * because the dot is required.
     */
    private static boolean isSameOrSubdomain(String host, String domain) {
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(domain)) {
            return false;
        }
        String h = host.toLowerCase(java.util.Locale.ROOT);
        String d = domain.toLowerCase(java.util.Locale.ROOT);
        return h.equals(d) || h.endsWith("." + d);
    }

    /**
     * 创建 WebSettings.
     */
    public final IAgentWebSettings createWebSettings() {

        // Applies the library's default settings to a WebView made here, then overrides them.
        // JavaScript and DOM storage are on, and wide viewport with overview mode fits the page to
        // the width. Zoom controls are off, images and network loads are allowed, and app cache is
        // off.
        AgentWebSettingsImpl webSettings = new AgentWebSettingsImpl();
        webSettings.toSetting(new WebView(getActivity()));
        webSettings.getWebSettings().setJavaScriptEnabled(true);
        webSettings.getWebSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.getWebSettings().setUseWideViewPort(true);
        webSettings.getWebSettings().setAllowFileAccess(true);
        webSettings.getWebSettings().setBuiltInZoomControls(false);
        webSettings.getWebSettings().setBlockNetworkImage(false);
        webSettings.getWebSettings().setBlockNetworkLoads(false);
        webSettings.getWebSettings().setDomStorageEnabled(true);
        webSettings.getWebSettings().setLoadWithOverviewMode(true);
        webSettings.getWebSettings().setAppCacheEnabled(false);
        return webSettings;
    }

    public final void syncCookie(String url, String cookie) {
        Log.d("WebCookie", "setCookieInfo()" + "url=" + url);
        // createInstance must come before CookieSyncManager.getInstance(), which otherwise throws;
        // sync() then writes the cookie out.
        CookieSyncManager.createInstance(getActivity());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public void onDestroy() {
        if (agentWeb != null) {
            // The WebView is torn down before the fragment finishes its own destroy.
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the WebView's timers and media before the fragment pauses.
        if (agentWeb != null) agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        if (agentWeb != null) agentWeb.getWebLifeCycle().onResume();//恢复
        super.onResume();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_zixun;
    }

    @Override
    public void handleResponse(String tag, Object response) {
    }

    @Override
    public boolean handleError(String tag, String code) {
        return false;
    }
}
