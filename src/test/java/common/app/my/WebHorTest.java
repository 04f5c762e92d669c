/*
 * Tests WebHor, the in-app web screen, and AgreementWeb, whose agentWeb field the same helper
 * reads. launched() calls WebHor.launch from a bare host activity and returns the intent it
 * started, and open() builds WebHor from that intent. web() gives the Robolectric shadow of the
 * agentWeb WebView, whose recorded loads, history, clients and listeners the tests read. URLs on
 * HttpMethods.BASE_SITE get the token and language added, while other URLs load as given.
 */
package common.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.testing.BackendTest;
import com.whnm.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.HashMap;
import java.util.Map;

import app.core.AccountManager;
import common.app.base.model.http.config.HttpMethods;
import common.app.my.agreement.AgreementWeb;
import common.app.web.js.WebJsInterface;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class WebHorTest extends BackendTest {

    static Intent launched(String url, String title, Map<String, String> extras) {
        // The host's shadow records the intent launch starts, and that intent is returned instead
        // of being run.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebHor.launch(host, url, title, extras);
        return shadowOf(host).getNextStartedActivity();
    }

    static WebHor open(Intent intent) {
        return Robolectric.buildActivity(WebHor.class, intent).setup().get();
    }

    static ShadowWebView web(WebHor screen) {
        return shadowOf(screen.agentWeb.getWebCreator().getWebView());
    }

    @Test
    public void opensOwnSitePageWithTitleTokenCookieAndBridge() throws Exception {
        Map<String, String> extras = new HashMap<>();
        extras.put("rightText", "Orders");
        extras.put("rightUrl", HttpMethods.BASE_SITE + "/wap/#/order/list");
        WebHor screen = open(launched(HttpMethods.BASE_SITE + "/wap/#/help", "Help", extras));

        // The language is read at run time rather than fixed, so the expected URL follows whatever
        // language is set.
        String lang = HttpMethods.getNowSettingLanguage();
        // The token and language are added as query parameters after the hash part: /wap/#/help
        // becomes /wap/#/help?device=…&lang=….
        String url = HttpMethods.BASE_SITE + "/wap/#/help?device=demo-token&lang=" + lang;
        assertEquals(url, web(screen).getLastLoadedUrl());
        assertEquals("Help", ((TextView) screen.findViewById(R.id.tv_titlebar_name)).getText().toString());
        // The screen sets a cookie with the token for the page's URL.
        assertTrue(CookieManager.getInstance().getCookie(url).contains("device=demo-token"));
        // The page gets a JavaScript bridge named androidapp, and JavaScript is turned on for it.
        assertTrue(web(screen).getJavascriptInterface("androidapp") instanceof WebJsInterface);
        assertTrue(screen.agentWeb.getWebCreator().getWebView().getSettings().getJavaScriptEnabled());

        // The site serves the page, saying which one it is.
        try (Response page = HttpMethods.getInstance().getClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // The fragment after # is never sent over HTTP, so the server sees the path /wap/,
            // which is what the page's h1 shows.
            String html = page.body().string();
            // The HTML is the failure message, so a failing check shows the page as served.
            assertTrue(html, html.contains("<h1 id=\"page\">/wap/</h1>") && html.contains("location.hash"));
        }

        // Right text opens rightUrl; the right icon reloads.
        TextView right = screen.findViewById(R.id.btn_titlebar_rights);
        // The right text is shown because the rightText extra was given.
        assertEquals(View.VISIBLE, right.getVisibility());
        right.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HttpMethods.BASE_SITE + "/wap/#/order/list", next.getStringExtra("url"));
        assertEquals("Orders", next.getStringExtra("title"));
        screen.findViewById(R.id.btn_titlebar_right).performClick();
        // The right icon reloads the page once.
        assertEquals(1, web(screen).getReloadInvocations());
    }

    @Test
    public void tokenAndLanguageGoOnlyToOwnSite() {
        String lang = HttpMethods.getNowSettingLanguage();
        // A foreign host loads unchanged and gets no cookie.
        assertEquals("https://elsewhere.example/a?x=1",
                web(open(launched("https://elsewhere.example/a?x=1", "x", null))).getLastLoadedUrl());
        assertNull(CookieManager.getInstance().getCookie("https://elsewhere.example/a?x=1"));
        // A URL that already has a query gets the token and language added after an &.
        assertEquals(HttpMethods.BASE_SITE + "/wap/#/a?x=1&device=demo-token&lang=" + lang,
                web(open(launched(HttpMethods.BASE_SITE + "/wap/#/a?x=1", "x", null))).getLastLoadedUrl());
        // A URL that already carries a device value keeps it, and only the language is added.
        assertEquals(HttpMethods.BASE_SITE + "/wap/?device=t1&lang=" + lang,
                web(open(launched(HttpMethods.BASE_SITE + "/wap/?device=t1", "x", null))).getLastLoadedUrl());
        AccountManager.getInstance().logout();
        // After logout the device parameter is "app".
        assertEquals(HttpMethods.BASE_SITE + "/wap/#/a?device=app&lang=" + lang,
                web(open(launched(HttpMethods.BASE_SITE + "/wap/#/a", "x", null))).getLastLoadedUrl());
    }

    @Test
    public void backGoesThroughHistoryThenShowsCloseThenFinishes() {
        WebHor screen = open(launched(HttpMethods.BASE_SITE + "/wap/#/a", "A", null));
        // Two history entries give the WebView somewhere to go back to.
        web(screen).pushEntryToHistory(HttpMethods.BASE_SITE + "/wap/#/a");
        web(screen).pushEntryToHistory(HttpMethods.BASE_SITE + "/wap/#/b");
        View close = screen.findViewById(R.id.btn_close);
        assertEquals(View.GONE, close.getVisibility());

        // The title-bar back goes back in the WebView, shows the close button, and leaves the
        // screen open.
        screen.findViewById(R.id.btn_titlebar_left).performClick();
        assertEquals(1, web(screen).getGoBackInvocations());
        assertEquals(View.VISIBLE, close.getVisibility());
        assertFalse(screen.isFinishing());

        // One goBack has used up the history, so system back now finishes the screen.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());

        WebHor other = open(launched(HttpMethods.BASE_SITE + "/wap/#/a", "A", null));
        web(other).pushEntryToHistory(HttpMethods.BASE_SITE + "/wap/#/a");
        web(other).pushEntryToHistory(HttpMethods.BASE_SITE + "/wap/#/b");
        other.findViewById(R.id.btn_titlebar_left).performClick();
        // The close button finishes the screen directly.
        other.findViewById(R.id.btn_close).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void foreignLinksAndDownloadsGoToTheSystem() {
        WebHor screen = open(launched(HttpMethods.BASE_SITE + "/wap/#/a", "A", null));
        WebView webView = screen.agentWeb.getWebCreator().getWebView();
        // A tel: link goes to the system as ACTION_VIEW, and true tells the WebView not to load
        // it.
        assertTrue(web(screen).getWebViewClient().shouldOverrideUrlLoading(webView, request("tel:10086")));
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        // An own-site link returns false, so the WebView loads it itself.
        assertFalse(web(screen).getWebViewClient().shouldOverrideUrlLoading(webView, request(HttpMethods.BASE_SITE + "/wap/#/b")));

        // A download goes to the system as a view intent whose data is the download URL.
        web(screen).getDownloadListener().onDownloadStart(HttpMethods.BASE_SITE + "/f.apk", "", "", "application/octet-stream", 1);
        assertEquals(HttpMethods.BASE_SITE + "/f.apk", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    /**
     * A main-frame GET with a user gesture and no headers, for calling shouldOverrideUrlLoading by
     * hand.
     */
    static android.webkit.WebResourceRequest request(String url) {
        return new android.webkit.WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    @Test
    public void longPressOnAnImageOffersToSaveIt() {
        WebHor screen = open(launched(HttpMethods.BASE_SITE + "/wap/#/a", "A", null));
        // Storage permission is granted first, so the long press goes straight to the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebView webView = screen.agentWeb.getWebCreator().getWebView();
        web(screen).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, HttpMethods.BASE_SITE + "/wap/logo.png"));
        // The hit test is set to an image, then the WebView's long-click listener is called
        // directly.
        shadowOf((View) webView).getOnLongClickListener().onLongClick(webView);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first dialog item is the save-image string.
        assertEquals(screen.getString(R.string.common_save_img), dialog.getListView().getAdapter().getItem(0).toString());
    }

    @Test
    public void fileChooserPicksAnImageForThePage() {
        WebHor screen = open(launched(HttpMethods.BASE_SITE + "/wap/#/a", "A", null));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A one-element array holds the callback's value, because a lambda can only capture
        // effectively final locals.
        Uri[][] chosen = new Uri[1][];
        WebView webView = screen.agentWeb.getWebCreator().getWebView();
        // Returning true means the screen takes the file request and will answer the callback.
        assertTrue(web(screen).getWebChromeClient().onShowFileChooser(webView, value -> chosen[0] = value, null));

        // The picker is started for a result and asks for content with ACTION_GET_CONTENT.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // A picked file reaches the page as a file URI it can read.
        Uri picked = Uri.fromFile(new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png"));
        // Feeding the result back delivers the picked URI to the page callback.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, chosen[0][0]);
        // Storage refused: the page is answered with nothing, so its file input works again.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        web(screen).getWebChromeClient().onShowFileChooser(webView, value -> chosen[0] = value, null);
        // With the permission denied, the callback gets null, so the page is not left waiting on a
        // pick.
        screen.onRequestPermissionsResult(common.app.support.permission.PermissionRequester.REQUEST_CODE,
                new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertNull(chosen[0]);
    }

    @Test
    public void htmlOnlyLaunchShowsTheHtml() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebHor.class).putExtra("html", "<p>terms</p>");
        WebHor screen = open(intent);
        // The html extra is loaded with loadDataWithBaseURL; endsWith leaves room for anything the
        // screen puts before it.
        assertTrue(web(screen).getLastLoadDataWithBaseURL().data.endsWith("<p>terms</p>"));
    }

    @Test
    public void agreementShowsTheTextOfItsType() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementWeb.class).putExtra("type", "private");
        AgreementWeb screen = Robolectric.buildActivity(AgreementWeb.class, intent).setup().get();
        // agentWeb is not ready straight after setup, so the test waits for it.
        waitFor(() -> screen.agentWeb != null);
        assertTrue(web(screen).getLastLoadDataWithBaseURL().data.contains("<h2>Privacy policy</h2>"));
        assertEquals("Privacy policy", ((TextView) screen.findViewById(R.id.tv_titlebar_name)).getText().toString());

        // An unknown type shows a toast naming that type.
        intent = new Intent(RuntimeEnvironment.getApplication(), AgreementWeb.class).putExtra("type", "none");
        Robolectric.buildActivity(AgreementWeb.class, intent).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("none"));
    }
}
