package com.app.mvvm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.base.activity.MainActivity;
import com.app.mvvm.ui.fragment.HomeMainFragment;
import com.app.testing.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.core.util.AppCache;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends BackendTest {

    /** The first view under root whose text is text, or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public HomeMainFragment openHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (HomeMainFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TABS[0]);
    }

    @Test
    public void homeShowsCachedMenuThenMenuNoticesBannerSlotsAndProducts() {
        AppCache.getInstance(RuntimeEnvironment.getApplication()).put("API_MENU_LIST",
                "[{\"name\":\"缓存菜单\",\"link_in\":\"app\",\"link_objid\":\"x\"}]");
        // The menu answer waits until the cached menu has been seen.
        CountDownLatch menuHeld = new CountDownLatch(1);
        Backend.Endpoint menu = backend.routes.get("basic/nav/Lists");
        backend.routes.put("basic/nav/Lists", call -> {
            try {
                menuHeld.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return menu.handle(call);
        });
        HomeMainFragment home = openHome();
        waitFor(() -> find(home.mMenuPageView, "缓存菜单") != null);
        menuHeld.countDown();

        waitFor(() -> home.products.size() == 10 && find(home.mMenuPageView, "红包") != null
                && home.mViewFlipper.getChildCount() == 3 && home.viewPager.adverts.size() == 2
                && home.chanpin2.getVisibility() == View.VISIBLE);
        assertNull(find(home.mMenuPageView, "缓存菜单"));
        assertNull(find(home.mMenuPageView, "认养"));
        assertEquals(10, home.menuItems.size());
        assertEquals(10, home.rvList.getAdapter().getItemCount());
        assertEquals("实景监控开放", ((TextView) home.mViewFlipper.getChildAt(0).findViewById(com.whnm.app.R.id.notify)).getText().toString());
        assertEquals(View.VISIBLE, home.advtop.getVisibility());
    }

    /** Runs the main looper with its clock moving (animations of the refresh layout) until the condition holds. */
    public static void settle(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out settling", condition.getAsBoolean());
    }

    public static boolean idle(HomeMainFragment home) {
        return home.srl.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None;
    }

    @Test
    public void productPagingAppendsUntilAnEmptyPageAndRefreshReloadsPageOne() {
        HomeMainFragment home = openHome();
        waitFor(() -> home.products.size() == 10);
        assertTrue(home.srl.autoLoadMore());
        settle(() -> home.products.size() == 12 && idle(home));
        assertEquals(2, home.page);
        assertEquals("蜂蜜", home.products.get(11).getProduct_name());

        assertTrue(home.srl.autoLoadMore());
        settle(() -> home.page == 2 && idle(home));
        assertEquals(12, home.products.size());
        assertFalse("an empty page ends paging", home.srl.autoLoadMore());

        assertTrue(home.srl.autoRefresh());
        settle(() -> home.products.size() == 10 && idle(home));
        assertEquals("有机牛奶", home.products.get(0).getProduct_name());
        assertTrue(home.srl.autoLoadMore());
        settle(() -> home.products.size() == 12);
    }
}
