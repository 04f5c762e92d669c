/*
 * Shows a web page or an HTML fragment in an AgentWeb-hosted WebView with a custom title bar, and
 * bridges page actions to the app. launch packs the URL, title and extra strings into an Intent,
 * and initData reads them back. For URLs on the app's own site, initData appends the account
 * token, the language and a cookie before loading. The WebView clients route non-HTTP links to
 * other apps, feed the picked image back to the page's file input, and update the title. The back
 * button walks the WebView history before closing the activity, and saveImage downloads an image
 * into the system gallery after a permission check.
 */
package common.app.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebSettingsImpl;
import com.just.agentweb.IAgentWebSettings;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import com.whnm.app.R;

import common.app.base.model.http.config.HttpMethods;
import common.app.lg4e.entity.Account;
import common.app.mall.BaseActivity;
import common.app.media.picker.ImagePicker;
import common.app.my.localalbum.utils.FilterImageView;
import common.app.support.permission.PermissionCallback;
import common.app.utils.CookieUtils;
import common.app.utils.ImageUtils;
import common.app.utils.LogUtils;
import common.app.web.SaveImageListener;
import common.app.web.js.WebJsInterface;
import common.app.widget.dialog.LoadingDialog;

import app.core.AccountManager;
import lib.base.ui.statusbar.StatusBarUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

/** 公用的WEB界面 */
public class WebHor extends BaseActivity {
  /**
   * Parent view that AgentWeb inserts its WebView into; it is found in initView.
   */
  public LinearLayout webContainer;

  public RelativeLayout placeholderLayout;
  public LoadingDialog loadingDialog;
  public AgentWeb agentWeb;

  /** ----------------------------View-------------------------- */
  public FilterImageView leftButton;

  public FilterImageView closeButton;

  public TextView titleRightText;

  public FilterImageView titleRightIcon;
  public TextView titleView;

  /**
   * Query parameter name under which the access token is appended to own-site URLs.
   */
  private final static String KEY_ACCESS_TOKEN = "device";
  private final static String KEY_LANGUAGE = "lang";
  /**
   * Request code for the image picker; onActivityResult only reacts to this code.
   */
  private final static int REQUEST_IMAGE_CODE = 10000;
  /** ----------------------------标题-------------------------- */
  public String title;

  /**
   * Defaults to an empty string so that Uri.parse and the contains checks in initData never see
   * null.
   */
  public String url = "";

  public String html = "";

  public String from = "";
  public String rightUrl;
  public String rightText;

  public Intent intent;

  /**
   * Sent when no logged-in account has a non-empty token; initData replaces it with the account's
   * token otherwise.
   */
  public String accessToken = "app";

  /**
   * Read once when the activity object is constructed, so a language change during the page's life
   * is not reflected in the URL.
   */
  public String language = HttpMethods.getNowSettingLanguage();
  /**
   * Pending WebView file-chooser callback set in onShowFileChooser; it is completed and cleared on
   * picker result or permission denial so each request is answered at most once.
   */
  public ValueCallback<Uri[]> filePathCallback;
  public ValueCallback<Uri> uploadMessage;
  /**
   * 集成了agentWeb 的webview
   *
   * @param context 上下文
   * @param url 打开的页面
   * @param title 标题栏名称
   */
  public static void launch(Context context, String url, String title, Map<String, String> params) {
    // The params entries are added after url and title, so a params key named "url" or "title"
    // overwrites those extras; initData also reads keys such as html, from, rightUrl and
    // rightText.
    Intent intent = new Intent(context, WebHor.class);
    intent.putExtra("url", url);
    intent.putExtra("title", title);
    if (params != null) {
      for (Map.Entry<String, String> entry : params.entrySet()) {
        String key = entry.getKey();
        String value = entry.getValue();
        intent.putExtra(key, value);
      }
    }
    context.startActivity(intent);
  }

  @Override
  public void initData() {
    super.initData();
    // Uses the views found in initView, so initView must have run before this method.
    intent = getIntent();
    /** ----------------------------获取界面过来的数据------------------------------ */
    title = intent.getStringExtra("title");
    url = intent.getStringExtra("url");
    if (url == null) {
      url = "";
    }
    html = intent.getStringExtra("html");
    from = intent.getStringExtra("from");
    rightUrl = intent.getStringExtra("rightUrl");
    rightText = intent.getStringExtra("rightText");

    titleView.setText(title);
    if (!TextUtils.isEmpty(rightText)) {
      titleRightText.setText(rightText);
      titleRightText.setVisibility(View.VISIBLE);
      titleRightIcon.setVisibility(View.GONE);
    }

    // Example: a logged-in account with token T sets accessToken to T; with no account, the
    // default "app" stays.
    Account user = AccountManager.getInstance().getAccount();
    if (user != null && !TextUtils.isEmpty(user.getAccessToken())) {
      accessToken = user.getAccessToken();
    }
    if (from == null) {
      from = "";
    }
    LogUtils.log("logN", "从哪里来" + from);
    /** ----------------------------判断是否需要增加参数------------------------------ */
    String urlHost = Uri.parse(url).getHost();
    String siteHost = Uri.parse(HttpMethods.BASE_SITE).getHost();
    boolean ownSite = !TextUtils.isEmpty(url)
        && !TextUtils.isEmpty(urlHost)
        && !TextUtils.isEmpty(siteHost)
        && (urlHost.equalsIgnoreCase(siteHost)
            || urlHost.toLowerCase().endsWith("." + siteHost.toLowerCase()));
    if (ownSite) {
      /** 拼接url,一般要拼接token */
      if (!url.contains("?")) {
        if (url.contains(KEY_ACCESS_TOKEN + "=")) {
          url += "&" + KEY_LANGUAGE + "=" + language;
        } else {
          url += "?" + KEY_ACCESS_TOKEN + "=" + (accessToken) + "&" + KEY_LANGUAGE + "=" + language;
        }

      } else {
        if (url.contains(KEY_ACCESS_TOKEN + "=")) {
          url += "&" + KEY_LANGUAGE + "=" + language;
        } else {
          url += "&" + KEY_ACCESS_TOKEN + "=" + (accessToken) + "&" + KEY_LANGUAGE + "=" + language;
        }
      }
    }
    LogUtils.log("Web", "url=" + url);
    if (title != null) {
      titleView.setText(title);
    }
    leftButton.setOnClickListener(view -> handleBack());
    // The right-hand text opens another instance of this activity, with rightUrl as the URL and
    // rightText as its title.
    titleRightText.setOnClickListener(
        view -> {
          if (!TextUtils.isEmpty(rightText)) {
            WebHor.launch(WebHor.this, rightUrl, rightText, null);
          }
        });
    titleRightIcon.setOnClickListener(
        view -> {
          if (agentWeb != null) agentWeb.getWebCreator().getWebView().reload();
        });
    closeButton.setOnClickListener(
        view -> {
          WebHor.this.finish();
        });
    /** 保存cookie(只给自己的站点) */
    if (ownSite && !TextUtils.isEmpty(CookieUtils.getCookie())) {
      setCookieInfo(url, CookieUtils.getCookie());
    }
    /** ----------------------------WebView配置------------------------------ */
    AgentWeb.CommonBuilder builder =
        AgentWeb.with(this)
            .setAgentWebParent(
                webContainer,
                new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator();
    builder.setWebChromeClient(webChromeClient);
    builder.setWebViewClient(webViewClient);
    // A non-empty URL gets the custom settings from createWebConfig and loads directly. Otherwise
    // an empty page is created and the html extra is rendered with a style that forces images,
    // iframes, videos, tables and divs to full width.
    if (!TextUtils.isEmpty(url)) {
      builder.setAgentWebWebSettings(createWebConfig());
      AgentWeb.PreAgentWeb preAgentWeb = builder.createAgentWeb();
      preAgentWeb.ready();
      agentWeb = preAgentWeb.go(url);
    } else {
      AgentWeb.PreAgentWeb preAgentWeb = builder.createAgentWeb();
      preAgentWeb.ready();
      agentWeb = preAgentWeb.go("");
      WebView webView = agentWeb.getWebCreator().getWebView();
      webView.loadDataWithBaseURL(
          null,
          "<style type=\"text/css\">\n"
              + "img,iframe,video,table,div {height:auto; max-width:100%; width:100% !important; word-break:break-all;} \n"
              + "</style>\n"
              + html,
          "text/html",
          "utf-8",
          null);
    }

    // Exposes WebJsInterface to page scripts as window.androidapp, passing the from value it was
    // opened with.
    agentWeb.getJsInterfaceHolder().addJavaObject("androidapp", new WebJsInterface(WebHor.this, from));
    agentWeb.getWebCreator().getWebView().setDownloadListener(new DownloadListener() {
      @Override
      public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,  long contentLength) {
        try {
          // Downloads are not handled in-app; the URL is handed to whatever activity handles
          // ACTION_VIEW, and a failure such as no matching app is only logged.
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
          startActivity(intent);

        }catch (Exception e){
          e.printStackTrace();
        }


      }
    });
    //添加 webview 长按事件,長按保存图片
    if(agentWeb!=null && agentWeb.getWebCreator()!=null) {
      WebView webView = agentWeb.getWebCreator().getWebView();
      webView.setOnLongClickListener(view -> {
        // Only a long press on an image offers the save dialog. Returning false in every case lets
        // the WebView continue its default long-press handling.
        int type = webView.getHitTestResult().getType();
        switch(type){
          case WebView.HitTestResult.IMAGE_TYPE:
            String img = webView.getHitTestResult().getExtra();
            // 弹出一个图片保存选项
            String[] lists = {getString(R.string.common_save_img)};
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setTitle("");
            alertBuilder.setItems(lists, new SaveImageListener(this,img));
            alertBuilder.show();
        }
        return false;
      });
    }

  }

  public com.just.agentweb.WebChromeClient webChromeClient = new com.just.agentweb.WebChromeClient() {

    @Override
    public void onHideCustomView() {
      Log.v("fdsfvefsefs", "hide");
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
      // The page's own title is shown only when no title extra was passed in.
      if (WebHor.this.title == null) {
        titleView.setText(title);
      }
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
      Log.v("fdsfvefsefs", "show");
    }

    @Override
    public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback,
        WebChromeClient.FileChooserParams fileChooserParams) {
      // Returning true tells the WebView this activity owns the callback. It must eventually
      // receive onReceiveValue, which happens in onActivityResult or in the permission-denied
      // branch of requestImagePicker.
      WebHor.this.filePathCallback = filePathCallback;
      requestImagePicker();
      return true;
    }
  };

  public com.just.agentweb.WebViewClient webViewClient = new com.just.agentweb.WebViewClient() {
    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
      super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
      super.onPageFinished(webView, s);
      // Logs only whether a cookie exists for the finished URL; the cookie value itself is not
      // printed.
      logCookieInfo(s);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
      // HTTP and HTTPS links stay in the WebView. Other schemes, such as tel: or app links, are
      // opened with an external ACTION_VIEW intent, returning true so the WebView does not try to
      // load them. If no app accepts the intent, the default handling runs instead.
      if (s.startsWith("http://") || s.startsWith("https://")) {
        logCookieInfo(s);
        return super.shouldOverrideUrlLoading(webView, s);
      } else {
        try {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
          startActivity(intent);
          return true;
        }
        catch (Exception e){
          e.printStackTrace();
        }
        logCookieInfo(s);
        return super.shouldOverrideUrlLoading(webView, s);
      }
    }

    // Same routing as the string overload; newer WebView versions call this one with a request
    // object.
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView,
        WebResourceRequest webResourceRequest) {
      String url = webResourceRequest.getUrl().toString();
      if (url.startsWith("http://") || url.startsWith("https://")) {
        logCookieInfo(url);
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
      } else {
        try {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
          startActivity(intent);
          return true;
        }
        catch (Exception e){
          e.printStackTrace();
        }
        logCookieInfo(url);
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
      }
    }
  };

  /**
   * Builds the settings object handed to the AgentWeb builder. It is first initialised against a
   * new WebView, and then JavaScript, DOM storage, wide viewport, overview mode and file access
   * are switched on, and network images and loads are left unblocked.
   */
  public final IAgentWebSettings createWebConfig() {
    AgentWebSettingsImpl config = new AgentWebSettingsImpl();
    config.toSetting(new WebView(this));
    config.getWebSettings().setJavaScriptEnabled(true);
    config.getWebSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

    config.getWebSettings().setUseWideViewPort(true);
    config.getWebSettings().setAllowFileAccess(true);
    config.getWebSettings().setBuiltInZoomControls(false);
    config.getWebSettings().setBlockNetworkImage(false);//不屏蔽加载网络图片
    config.getWebSettings().setBlockNetworkLoads(false);//不屏蔽网络加载
    config.getWebSettings().setDomStorageEnabled(true);// 设置适应Html5 的一些方法
    config.getWebSettings().setLoadWithOverviewMode(true);//是否使用预览模式，加载界面
    config.getWebSettings().setAppCacheEnabled(false);
    //设置自适应屏幕，两者合用
    config.getWebSettings().setLoadWithOverviewMode(true);//是否使用预览模式，加载界面
    return config;
  }

  @Override
  public void initView() {
    super.initView();
    // All title-bar and container views must be found here because initData and the click handlers
    // dereference them.
    webContainer = findViewById(R.id.linearLayout);

    placeholderLayout = findViewById(R.id.view);
    placeholderLayout.setVisibility(View.GONE);
    leftButton = findViewById(R.id.btn_titlebar_left);
    closeButton = findViewById(R.id.btn_close);
    titleRightText = findViewById(R.id.btn_titlebar_rights);
    titleRightIcon = findViewById(R.id.btn_titlebar_right);
    titleView = findViewById(R.id.tv_titlebar_name);
    // Created once and reused by showLoading and dismissLoading.
    loadingDialog = new LoadingDialog(this, "");
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case REQUEST_IMAGE_CODE:
        // Only the first selected item is used, because the picker is opened with a limit of 1.
        // Its path is wrapped as a Uri and delivered to whichever callback is pending.
        if (data != null && PictureSelector.obtainMultipleResult(data).size() > 0) {
          List<LocalMedia> resultLists = PictureSelector.obtainMultipleResult(data);
          LocalMedia mediaBean = resultLists.get(0);
          Uri uri = Uri.parse(mediaBean.getPath());

          if (filePathCallback != null) {
            filePathCallback.onReceiveValue(new Uri[]{uri});
            filePathCallback = null;
          } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(uri);
            uploadMessage = null;
          }
        } else {
          // A cancelled or empty pick still answers the pending callback with null, so the page's
          // file input can be used again.
          if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
          } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
          }
        }
        break;
        default:break;
    }
  }

  @Override
  public void onBackPressed() {
    handleBack();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentLayout(R.layout.activity_web);
    StatusBarUtils.setColor(this, getResources().getColor(R.color.web_title_bar));

  }


  @Override
  public void onDestroy() {
    if (agentWeb != null) {
      // Forwards the lifecycle to AgentWeb before the activity tears down, so the WebView is
      // released while the activity still exists; onPause and onResume follow the same order.
      agentWeb.getWebLifeCycle().onDestroy();
    }
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      return super.onKeyDown(keyCode, event);
    } else {
      // The back key goes to the default handling, which ends up in onBackPressed and handleBack.
      // Other keys are offered to AgentWeb first and fall back to the default only when AgentWeb
      // does not consume them.
      return (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) ? true : super.onKeyDown(keyCode, event);
    }
  }

  @Override
  public void onPause() {
    if (agentWeb != null) agentWeb.getWebLifeCycle().onPause();
    super.onPause();
  }

  @Override
  public void onResume() {
    if (agentWeb != null) agentWeb.getWebLifeCycle().onResume();
    super.onResume();
  }

  /**
   * 页面处理返回按钮的逻辑
   */
  public final void handleBack() {
    boolean canGoBack = false;
    if (agentWeb != null) {
      // back() returns true when the WebView had history to step back through. In that case the
      // activity stays open, and once any history exists the close button is shown so the user can
      // leave in one tap.
      canGoBack = agentWeb.back();
    }
    if (canGoBack) {
      if (agentWeb != null) {
        final WebBackForwardList mWebBackForwardList = agentWeb.getWebCreator().getWebView().copyBackForwardList();
        if (mWebBackForwardList != null) {
          int historyCount = mWebBackForwardList.getSize();
          if (historyCount >= 1) {
            closeButton.setVisibility(View.VISIBLE);
          }
        }
      }
    } else {
      // With no page history left, or no AgentWeb at all, back closes the activity.
      WebHor.this.finish();
    }
  }

  /**
   * 获取cookie
   *
   * @param url h5页面url
   */
  public final void logCookieInfo(String url) {
    // Diagnostic only: reports whether the WebView cookie store holds a cookie for the given URL,
    // without changing anything.
    CookieManager cookieManager = CookieManager.getInstance();
    String cookieStr = cookieManager.getCookie(url);
    Log.d("WebCookie", "getCookieInfo()" + "url=" + url + "\n" + "hasCookie=" + !TextUtils.isEmpty(cookieStr));
  }

  /**
   * 设置cookie
   *
   * @param url h5页面的url
   */
  public final void setCookieInfo(String url, String cookie) {
    Log.d("WebCookie", "setCookieInfo()" + "url=" + url);

    // CookieSyncManager is created and synced around the write so the cookie is persisted on older
    // platform versions; on newer ones CookieManager handles this itself.
    CookieSyncManager.createInstance(this);
    CookieManager cookieManager = CookieManager.getInstance();
    cookieManager.setAcceptCookie(true);
    cookieManager.setCookie(url, cookie);
    CookieSyncManager.getInstance().sync();
  }

  public final void requestImagePicker() {
    // The picker opens only after storage permission is granted. On denial the pending
    // file-chooser callback is answered with null so the page is not left waiting.
    checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
              @Override
              public void onGranted() {
                ImagePicker.from(WebHor.this).open(REQUEST_IMAGE_CODE, 1);

              }

              @Override
              public void onDenied(List<String> deniedList) {
                if (filePathCallback != null) {
                  filePathCallback.onReceiveValue(null);
                  filePathCallback = null;
                }
              }
            });

  }

  /**
   * Downloads the image at path after storage permission is granted, then inserts it into
   * MediaStore and broadcasts a media scan so it appears in the gallery. callback, if given,
   * receives the file path whether or not the download succeeded; nothing happens when permission
   * is denied.
   */
  public final void saveImage(final String path, PathCallback callback) {
    checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
              @Override
              public void onGranted() {
                showLoading();
                ImageUtils.downloadImage(WebHor.this, path, (result, filePath, name) -> {
                    dismissLoading();
                    if (result) {
                      // 把文件插入到系统图库
                      try {
                        MediaStore.Images.Media.insertImage(getContentResolver(), filePath, name, null);
                      } catch (FileNotFoundException e) {
                        e.printStackTrace();
                      }
                      // 最后通知图库更新
                      Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                      // From API 24 a content Uri from FileProvider is used for the scan intent.
                      // If building it throws, for example because the authority is not
                      // configured, the plain file Uri is used instead.
                      if (Build.VERSION.SDK_INT>=24) {
                        Uri uri = null;
                        try {
                          uri = FileProvider.getUriForFile(getApplicationContext(),
                              "com.example.app.fileprovider", new File(filePath));
                          intent.setData(uri);
                        }catch (Exception e){
                          e.printStackTrace();
                          intent.setData(Uri.fromFile(new File(filePath)));
                        }
                      }
                      else{
                        intent.setData(Uri.fromFile(new File(filePath)));
                      }
                      sendBroadcast(intent);
                    } else {
                      showToast(getString(R.string.common_save_faile));
                    }
                    if (callback != null) callback.onSaved(filePath);
                });
              }

              @Override
              public void onDenied(List<String> deniedList) {
              }
            });


  }

  public final void showLoading() {
    // Posting to the UI thread lets this method be called from any thread, such as a download
    // callback. The isShowing check keeps repeated calls from stacking.
    runOnUiThread(new Runnable() {

      @Override
      public void run() {
        if (loadingDialog != null) {
          if (!loadingDialog.isShowing()) {
            loadingDialog.show();
          }
        }
      }
    });
  }

  public final void dismissLoading() {
    // Mirrors showLoading: it can be called from any thread and is a no-op when the dialog is
    // already hidden.
    runOnUiThread(new Runnable() {

      @Override
      public void run() {
        if (loadingDialog != null) {
          if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
          }
        }
      }
    });
  }

  /**
   * Callback that saveImage uses to report the local file path after a download attempt.
   */
  public interface PathCallback {

    void onSaved(String path);
  }
}
