/*
 * Opens the main activity's news tab and checks its embedded web page. It covers the URL built
 * from the base site, the device token and the language, plus the JavaScript bridge and the
 * cookie. It then checks back handling through the page history, hiding the bottom bar during
 * full-screen video, and pausing with the activity. The fragment is found by its tab tag, and the
 * web view is inspected through its Robolectric shadow.
 */
package com.app.mvvm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.base.activity.MainActivity;
import com.app.testing.BackendTest;
import com.whnm.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import common.app.base.model.http.config.HttpMethods;
import common.app.web.js.WebJsInterface;

@RunWith(RobolectricTestRunner.class)
public class ZiXunFragmentTest extends BackendTest {

    @Test
    public void newsTabShowsTheSiteNewsPageWithBackAndFullScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tab_news).performClick();
        // The fragment is added only after the tab click, so the test waits for it by tag and then
        // for agentWeb to be set.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.TABS[2]) != null);
        ZiXunFragment news = (ZiXunFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TABS[2]);
        waitFor(() -> news.agentWeb != null);

        WebView webView = news.agentWeb.getWebCreator().getWebView();
        ShadowWebView web = shadowOf(webView);
        // The expected URL carries the demo device token and the current language setting.
        String url = HttpMethods.BASE_SITE + "/wap/#/info?device=demo-token&lang=" + HttpMethods.getNowSettingLanguage();
        assertEquals(url, web.getLastLoadedUrl());
        assertEquals("资讯", ((TextView) news.getView().findViewById(R.id.tv_titlebar_name)).getText().toString());
        assertTrue(web.getJavascriptInterface("androidapp") instanceof WebJsInterface);
        assertTrue(CookieManager.getInstance().getCookie(url).contains("device=demo-token"));

        // Back goes back in the page's history.
        web.pushEntryToHistory(url);
        web.pushEntryToHistory(HttpMethods.BASE_SITE + "/wap/#/info/1");
        news.getView().findViewById(R.id.btn_titlebar_left).performClick();
        assertEquals(1, web.getGoBackInvocations());
        // handleBack reports that the fragment took the back action itself.
        assertTrue(news.handleBack());

        // The device back key goes back in the page too, and closes the app only at the page's start.
        web.pushEntryToHistory(HttpMethods.BASE_SITE + "/wap/#/info/2");
        pressBack(main);
        assertEquals(2, web.getGoBackInvocations());
        assertFalse(main.isFinishing());
        pressBack(main);
        // The second press finishes the activity instead of going back in the page.
        assertTrue(main.isFinishing());

        // A full-screen video hides the bottom bar until it ends.
        View video = new View(main);
        // onShowCustomView is called with a null callback, which the screen must accept.
        web.getWebChromeClient().onShowCustomView(video, null);
        assertEquals(View.GONE, main.bottomBar.getVisibility());
        web.getWebChromeClient().onHideCustomView();
        assertEquals(View.VISIBLE, main.bottomBar.getVisibility());

        // The page follows the screen's life cycle.
        controller.pause();
        // Pausing the controller pauses the web view as well.
        assertTrue(web.wasOnPauseCalled());
    }

    /**
     * Sends both the down and the up event, as a real key press does.
     */
    static void pressBack(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
