/*
 * Tests the home tab and the screens reached from it against the backend. It covers the cached
 * menu being replaced by the server menu, notices, banner, advert slots, product paging and
 * refresh, taps on each linked item, the advert screen, the red-packet claim, the team list,
 * camera detail, a failed product request and camera paging. Tests swap entries in backend.routes
 * to hold or fail an answer and restore them where later steps need the real one. find() searches
 * views by exact text. settle() runs the looper with a moving clock, and idle() tells when the
 * refresh layout has stopped.
 */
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

import android.widget.ListView;

import com.app.base.activity.MainActivity;
import com.app.mvvm.ui.activity.HomeAdvActivity;
import com.app.mvvm.ui.activity.HongBaoActivity;
import com.app.mvvm.ui.activity.MySheQuActivity;
import com.app.mvvm.ui.activity.MyTeamActivity;
import com.app.mvvm.ui.activity.ShiJingDetailActivity;
import com.google.gson.JsonObject;
import com.hikvision.hatomplayer.DefaultHatomPlayer;
import com.shop.app.mall.GongGaoListActivity;
import com.shop.app.mall.dialog.GetHongBaoDialog;
import com.shop.app.taobaoke.tbkbasemall.MallFragmentTbkActivity;
import com.whnm.app.R;
import com.app.mvvm.ui.fragment.HomeMainFragment;
import com.app.mvvm.ui.fragment.ShiJingFragment;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.app.testing.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.core.util.AppCache;
import common.app.EmptyContentActivity;
import common.app.base.fragment.mall.model.NoticeBean;
import common.app.my.WebHor;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends BackendTest {

    /** The first view under root whose text is text, or null. */
    public static View find(View root, String text) {
        // Compares the whole text exactly and ignores visibility; the first match in depth-first
        // order wins.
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
        // The home fragment is the one tagged with the first tab's name.
        return (HomeMainFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TABS[0]);
    }

    @Test
    public void homeShowsCachedMenuThenMenuNoticesBannerSlotsAndProducts() {
        // Seeded before the activity starts, so the first menu shown can only come from the cache.
        AppCache.getInstance(RuntimeEnvironment.getApplication()).put("API_MENU_LIST",
                "[{\"name\":\"缓存菜单\",\"link_in\":\"app\",\"link_objid\":\"x\"}]");
        // The menu answer waits until the cached menu has been seen.
        CountDownLatch menuHeld = new CountDownLatch(1);
        // The real endpoint is kept so the wrapper can answer with it once released.
        Backend.Endpoint menu = backend.routes.get("basic/nav/Lists");
        backend.routes.put("basic/nav/Lists", call -> {
            try {
                // Waits at most 10 seconds and then answers anyway, because the await result is
                // ignored.
                menuHeld.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return menu.handle(call);
        });
        HomeMainFragment home = openHome();
        waitFor(() -> find(home.mMenuPageView, "缓存菜单") != null);
        menuHeld.countDown();

        // All parts are awaited together because each one arrives with its own answer.
        waitFor(() -> home.products.size() == 10 && find(home.mMenuPageView, "红包") != null
                && home.mViewFlipper.getChildCount() == 3 && home.viewPager.adverts.size() == 2
                && home.chanpin2.getVisibility() == View.VISIBLE);
        // The cached entry is replaced, not kept alongside, and entries linking to "ren" are left
        // out of the menu.
        assertNull(find(home.mMenuPageView, "缓存菜单"));
        assertNull(find(home.mMenuPageView, "认养"));
        int shown = 0;
        // Expected count: nav entries of type mobile_index whose link_in is not "ren".
        for (com.google.gson.JsonElement nav : backend.list("nav")) {
            JsonObject entry = nav.getAsJsonObject();
            if (entry.get("type").getAsString().equals("mobile_index") && !entry.get("link_in").getAsString().equals("ren")) {
                shown++;
            }
        }
        assertEquals(shown, home.menuItems.size());
        assertEquals(10, home.rvList.getAdapter().getItemCount());
        assertEquals("实景监控开放", ((TextView) home.mViewFlipper.getChildAt(0).findViewById(R.id.notify)).getText().toString());
        assertEquals(View.VISIBLE, home.advtop.getVisibility());
        assertTrue(AppCache.getInstance(RuntimeEnvironment.getApplication()).get("homebanner").contains("mobile_index_right_down"));
    }

    /** Runs the main looper with its clock moving (animations of the refresh layout) until the condition holds. */
    public static void settle(java.util.function.BooleanSupplier condition) {
        // At most 200 rounds: 50 ms of looper clock each (10 s in all) plus 10 ms of real sleep,
        // so answers from other threads can arrive. The final assert fails if the condition never
        // held.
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
        // None means no refresh or load-more is in progress.
        return home.srl.getState() == RefreshState.None;
    }

    @Test
    public void productPagingAppendsUntilAnEmptyPageAndRefreshReloadsPageOne() {
        HomeMainFragment home = openHome();
        waitFor(() -> home.products.size() == 10);
        assertTrue(home.srl.autoLoadMore());
        // The second page adds 2 products (10 + 2 = 12) and page moves from 1 to 2.
        settle(() -> home.products.size() == 12 && idle(home));
        assertEquals(2, home.page);
        assertEquals("Farm Points Gift", home.products.get(11).getProduct_name());
        home.rvList.measure(0, 0);
        // A tall layout makes the RecyclerView bind row 11 so its price view exists.
        home.rvList.layout(0, 0, 1000, 20000);
        assertEquals("¥ 0.00", ((TextView) home.rvList.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.goods_price)).getText().toString());

        // The third page comes back empty, so page stays 2, the list stays at 12, and further
        // load-more is refused.
        assertTrue(home.srl.autoLoadMore());
        settle(() -> home.page == 2 && idle(home));
        assertEquals(12, home.products.size());
        assertFalse("an empty page ends paging", home.srl.autoLoadMore());

        // Refreshing reloads page 1 (10 items), and load-more works again, so paging was reset.
        assertTrue(home.srl.autoRefresh());
        settle(() -> home.products.size() == 10 && idle(home));
        assertEquals("Select Honey 500g", home.products.get(0).getProduct_name());
        assertTrue(home.srl.autoLoadMore());
        settle(() -> home.products.size() == 12);
    }

    @Test
    public void menuBannerSlotAndNoticeTapsOpenWhatTheyLinkTo() {
        HomeMainFragment home = openHome();
        waitFor(() -> find(home.mMenuPageView, "红包") != null && home.viewPager.pager.getChildCount() > 0
                && home.chanpin2.getVisibility() == View.VISIBLE);
        ShadowActivity main = shadowOf(home.requireActivity());

        ((View) find(home.mMenuPageView, "红包").getParent()).performClick();
        Intent menu = main.getNextStartedActivity();
        assertEquals(HongBaoActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("红包", menu.getStringExtra("title"));

        ((View) find(home.mMenuPageView, "淘宝客").getParent()).performClick();
        assertEquals(MallFragmentTbkActivity.class.getName(), main.getNextStartedActivity().getComponent().getClassName());

        ((View) find(home.mMenuPageView, "实景").getParent()).performClick();
        Intent fragment = main.getNextStartedActivity();
        assertEquals(EmptyContentActivity.class.getName(), fragment.getComponent().getClassName());
        assertEquals(ShiJingFragment.class.getName(), fragment.getStringExtra(EmptyContentActivity.EXTRA_FRAGMENT));

        home.viewPager.pager.getChildAt(0).performClick();
        assertEquals(HongBaoActivity.class.getName(), main.getNextStartedActivity().getComponent().getClassName());

        home.chanpin2.performClick();
        Intent web = main.getNextStartedActivity();
        assertEquals("common.app.my.WebHor", web.getComponent().getClassName());
        assertEquals(backend.url() + "wap/#/notice", web.getStringExtra("url"));

        home.mViewFlipper.performClick();
        Intent notices = main.getNextStartedActivity();
        assertEquals(GongGaoListActivity.class.getName(), notices.getComponent().getClassName());
        // The list screen loads its own notices, three in all, with the newest title first.
        GongGaoListActivity list = Robolectric.buildActivity(GongGaoListActivity.class, notices).setup().get();
        ListView rows = list.findViewById(R.id.gonggao_list);
        waitFor(() -> rows.getAdapter().getCount() == 3);
        assertEquals("实景监控开放", ((NoticeBean.DataBean) rows.getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void homeAdvertShowsTheFourSlotsAndATapOpensTheAdvert() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeAdvActivity.class).putExtra("title", "精选推荐");
        HomeAdvActivity adv = Robolectric.buildActivity(HomeAdvActivity.class, intent).setup().get();
        waitFor(() -> adv.chanpin2.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, adv.advtop.getVisibility());
        assertEquals(View.VISIBLE, adv.chanpin.getVisibility());
        assertEquals(View.VISIBLE, adv.chanpin1.getVisibility());

        // The first slot opens MySheQuActivity, whose screen shows the shequ_text string.
        adv.chanpin.performClick();
        Intent opened = shadowOf(adv).getNextStartedActivity();
        assertEquals(MySheQuActivity.class.getName(), opened.getComponent().getClassName());
        MySheQuActivity shequ = Robolectric.buildActivity(MySheQuActivity.class, opened).setup().get();
        assertNotNull(find(shequ.getWindow().getDecorView(), shequ.getString(R.string.shequ_text)));
    }

    public HongBaoActivity openHongBao() {
        HongBaoActivity hongBao = Robolectric.buildActivity(HongBaoActivity.class).setup().get();
        // The amount text stays empty until the server answers.
        waitFor(() -> hongBao.tvJinE.getText().length() > 0);
        return hongBao;
    }

    @Test
    public void claimingTheRedPacketCreditsItAndClosingTheDialogEndsTheScreen() {
        HongBaoActivity hongBao = openHongBao();
        assertEquals("8.88", hongBao.tvJinE.getText().toString());
        assertEquals("累计已获得红包金额20.00", hongBao.tvLeiJiDes.getText().toString());

        // Claiming moves the packet's number into lj_number: 20.00 + 8.88 = 28.88, with 0.00 left.
        // Success shows the dialog tagged "hongbao".
        hongBao.tvLingQu.performClick();
        waitFor(() -> hongBao.getSupportFragmentManager().findFragmentByTag("hongbao") != null);
        JsonObject packet = backend.list("red_packets").get(0).getAsJsonObject();
        assertEquals("0.00", packet.get("number").getAsString());
        assertEquals("28.88", packet.get("lj_number").getAsString());

        GetHongBaoDialog dialog = (GetHongBaoDialog) hongBao.getSupportFragmentManager().findFragmentByTag("hongbao");
        dialog.getView().findViewById(R.id.hongbao_close).performClick();
        assertTrue(hongBao.isFinishing());
    }

    @Test
    public void claimingWithNothingLeftShowsTheServersRefusal() {
        // With nothing left, the server refuses. The test expects a toast, no dialog, the screen
        // still open and lj_number unchanged at 20.00.
        backend.list("red_packets").get(0).getAsJsonObject().addProperty("number", "0.00");
        HongBaoActivity hongBao = openHongBao();
        hongBao.tvLingQu.performClick();
        waitFor(() -> "暂无可领取的红包".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(hongBao.getSupportFragmentManager().findFragmentByTag("hongbao"));
        assertFalse(hongBao.isFinishing());
        assertEquals("20.00", backend.list("red_packets").get(0).getAsJsonObject().get("lj_number").getAsString());
    }

    @Test
    public void myTeamOpensWithTheRowsTheCodeBuilds() {
        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        // The count is checked right after setup, with no wait for the backend.
        assertEquals(50, team.rvList.getAdapter().getItemCount());
    }

    @Test
    public void cameraDetailHandsItsSurfaceToThePlayerStandInAndStopsItOnLeaving() {
        var camera = Robolectric.buildActivity(ShiJingDetailActivity.class).setup();
        // The tag is used as it stands; the first log line under it must end in "<<<<FAILED".
        waitFor(() -> !ShadowLog.getLogsForTag("fsfesefsfss").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("fsfesefsfss").get(0).msg.endsWith("<<<<FAILED"));
        camera.pause().stop().destroy();
        // Destroying the screen must set the player's stopped flag.
        assertTrue(((DefaultHatomPlayer) camera.get().player).stopped);
    }

    @Test
    public void aFailedRepositoryCallReachesTheScreensErrorHookWithTagAndMessageTheRightWayRound() {
        HomeMainFragment home = openHome();
        waitFor(() -> home.products.size() == 10);
        Backend.Endpoint products = backend.routes.get("basic/product/Listss");
        // Every product request now fails with this message, which must reach the toast.
        backend.routes.put("basic/product/Listss", call -> {
            throw new Backend.Refusal("商品暂时无法加载");
        });
        assertTrue(home.srl.autoLoadMore());
        settle(() -> "商品暂时无法加载".equals(ShadowToast.getTextOfLatestToast()) && idle(home));
        // The hook matched the tag API_PRODUCT_LIST: the failed page is asked for again.
        assertEquals(1, home.page);

        // With the real endpoint back, the retried page 2 loads and the list reaches 12.
        backend.routes.put("basic/product/Listss", products);
        assertTrue(home.srl.autoLoadMore());
        settle(() -> home.products.size() == 12 && idle(home));
        assertEquals(2, home.page);
    }

    @Test
    public void camerasArePagedAndARowOpensItsPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmptyContentActivity.class)
                .putExtra(EmptyContentActivity.EXTRA_FRAGMENT, ShiJingFragment.class.getName());
        EmptyContentActivity activity = Robolectric.buildActivity(EmptyContentActivity.class, intent).setup().get();
        // The container's only fragment is the camera list that the extra named.
        ShiJingFragment cameras = (ShiJingFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> cameras.list.size() == 10);
        assertTrue(cameras.srl.autoLoadMore());
        settle(() -> cameras.list.size() == 12 && cameras.srl.getState() == RefreshState.None);
        assertEquals("办公楼", cameras.list.get(11).getName());

        // The first row opens WebHor with that camera's id in the URL and its name as the title.
        cameras.rvList.getChildAt(0).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebHor.class.getName(), web.getComponent().getClassName());
        assertEquals(backend.url() + "wap/#/hik?id=1", web.getStringExtra("url"));
        assertEquals("一号牧场", web.getStringExtra("title"));

        // Its view made again while it stays (as a pager does with a page it left): each answer is taken once.
        activity.getSupportFragmentManager().beginTransaction().detach(cameras).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(cameras).commitNow();
        // After the view is rebuilt the list reloads to 10, not 20. The >= below lets a duplicated
        // answer finish settling so that the exact count of 12 catches it.
        settle(() -> cameras.list.size() == 10 && cameras.srl.getState() == RefreshState.None);
        assertTrue(cameras.srl.autoLoadMore());
        settle(() -> cameras.list.size() >= 12 && cameras.srl.getState() == RefreshState.None);
        assertEquals(12, cameras.list.size());
    }
}
