/*
 * Tests the "me" tab against the backend that BackendTest provides. Each test opens MainActivity,
 * taps the tab and waits for the profile, then checks the header counts, order badges, delivery
 * marquee, wallet grid, menu, header links, the grid/list pattern and reloads. Data is changed in
 * place through backend.list(...), and resume() makes the fragment request it again. started()
 * pops the application's queue of started activities, so a bare call before a tap discards earlier
 * intents and the next call returns that tap's intent.
 */
package com.app.base.fragment.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.base.activity.MainActivity;
import com.app.my.MyPattern;
import com.app.my.beans.MeMenuBean;
import com.app.testing.BackendTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.whnm.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.core.AccountManager;
import base.app.MessageBus;
import common.app.base.model.http.config.HttpMethods;
import common.app.lg4e.entity.Account;
import core.base.util.ImageLoader;
import core.lib.event.MessageEvent;
import module.base.config.ConfigManager;

@RunWith(RobolectricTestRunner.class)
public class NewMeFragmentTest extends BackendTest {

    /**
     * Kept so that resume() and me() act on the activity that openMeTab() built.
     */
    ActivityController<MainActivity> controller;

    /** Starts the app's main screen, taps the "me" tab and waits for the profile. */
    NewMeFragment openMeTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.tab_me).performClick();
        // The first wait ensures the fragment exists and has a view. The second waits until the
        // name, wallets and marquee are all filled, so a test may read any of them.
        waitFor(() -> me() != null && me().getView() != null);
        waitFor(() -> "Demo User".equals(me().name.getText().toString()) && me().wallets.size() > 0
                && me().marqueeView.getChildCount() > 0);
        return me();
    }

    NewMeFragment me() {
        // Looked up by a tag equal to the fragment's full class name. The result is null before
        // the tab is first shown.
        return (NewMeFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("com.app.base.fragment.me.NewMeFragment");
    }

    /** The next screen started by the app, or null. */
    static Intent started() {
        // Uses the application's shadow, so it sees starts from both the fragment and the
        // activity. It returns null when the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Returns the backend's own JsonObject rather than a copy, so properties added to it show up
     * in later answers. If no row matches, the test fails with a message such as "orders has no
     * id=6".
     */
    JsonObject row(String list, String key, int value) {
        for (JsonElement e : backend.list(list)) {
            if (e.getAsJsonObject().get(key).getAsInt() == value) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(list + " has no " + key + "=" + value);
    }

    /**
     * Counts the wallets of user_id 1, which is the number of cells the grid is expected to show.
     */
    int userWallets() {
        int n = 0;
        for (JsonElement e : backend.list("wallets")) {
            n += e.getAsJsonObject().get("user_id").getAsInt() == 1 ? 1 : 0;
        }
        return n;
    }

    /**
     * Pausing and resuming runs the fragment's resume path, which the tests rely on to trigger
     * fresh requests.
     */
    void resume() {
        controller.pause().resume();
    }

    @Test
    public void profileOrdersDeliveriesAndWalletsShowAndOpen() {
        NewMeFragment me = openMeTab();
        assertEquals("ID:10086", me.bianhao.getText().toString());
        assertEquals("VIP1", me.rankTextView.getText().toString());
        assertEquals("3", me.soucangnumTextView.getText().toString());
        assertEquals("1", me.guanzhunumTextView.getText().toString());
        assertEquals("5", me.zujinumTextView.getText().toString());
        // The badges appear only once the counts arrive; a count of zero stays GONE, as
        // mWaitRateCount shows.
        waitFor(() -> me.mWaitPayCount.getVisibility() == View.VISIBLE);
        assertEquals("2", me.mWaitPayCount.getText().toString());
        assertEquals("1", me.mWaitSendCount.getText().toString());
        assertEquals("2", me.mWaitGetCount.getText().toString());
        assertEquals(View.GONE, me.mWaitRateCount.getVisibility());
        assertEquals("demo@example.com", AccountManager.getInstance().getAccount().email);

        // One marquee page per order with a delivery, newest first; resuming rebuilds, never appends.
        assertEquals(2, me.marqueeView.getChildCount());
        assertEquals("WH20261204004", ((TextView) me.marqueeView.getChildAt(0).findViewById(R.id.ordernotext)).getText().toString());
        // A newer delivery entry for order 5. After the reload it must become page 0, order 4's
        // page moves to index 1, and the page count stays 2.
        JsonObject news = new JsonObject();
        news.addProperty("order_id", 5);
        news.addProperty("info", "派送中");
        news.addProperty("time", 1765699999);
        backend.list("express").add(news);
        resume();
        waitFor(() -> "派送中".equals(((TextView) me.marqueeView.getChildAt(0).findViewById(R.id.info)).getText().toString()));
        assertEquals(2, me.marqueeView.getChildCount());
        View page = me.marqueeView.getChildAt(1);
        assertEquals("WH20261204004", ((TextView) page.findViewById(R.id.ordernotext)).getText().toString());
        assertEquals("快件已到达杭州转运中心", ((TextView) page.findViewById(R.id.info)).getText().toString());
        // Discards any earlier intent so the next started() belongs to the page tap.
        started();
        page.performClick();
        Intent logistics = started();
        assertEquals("com.shop.app.my.Logistics", target(logistics));
        assertEquals("4", logistics.getStringExtra("order_id"));
        // The image extra is the encoded form of the product image path.
        assertEquals(ImageLoader.encodeUrl("upload/goods/104.jpg"), logistics.getStringExtra("order_image"));

        assertEquals(userWallets(), me.wallet_conf.getAdapter().getCount());
        assertEquals(View.VISIBLE, me.wallet_conf.getVisibility());
        int cell = 0;
        // Finds the whcoupon cell. There is no bound, so if that field is missing the lookup fails
        // with an index error.
        while (!"whcoupon".equals(me.wallets.get(cell).getField())) {
            cell++;
        }
        assertEquals("88.00", me.wallets.get(cell).getAmount());
        // A null view is enough: only the position and id, both set to the cell index, are passed
        // to the listener.
        me.wallet_conf.performItemClick(null, cell, cell);
        Intent wallet = started();
        assertEquals("com.app.my.wallet.walletdetail.WalletDetailActivity", target(wallet));
        assertEquals("whcoupon", wallet.getStringExtra("wallet_type"));
        assertEquals("旺合券", wallet.getStringExtra("wallet_title"));
        assertEquals("3", wallet.getStringExtra("type"));
    }

    @Test
    public void failedLoadShowsTheServersMessage() {
        // A token the backend rejects. The failed load must show the server's message as a toast
        // and leave the name empty.
        AccountManager.getInstance().login(RuntimeEnvironment.getApplication(), new Account("10086", "expired"));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.tab_me).performClick();
        waitFor(() -> "请先登录".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("", me().name.getText().toString());

        // Signed out, nothing is requested.
        AccountManager.getInstance().logout();
        // Cleared so that any toast seen afterwards can only come from the resume below.
        ShadowToast.reset();
        resume();
        // A full second of looper time without a toast shows that no request was answered while
        // signed out.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuAndHeaderOpenTheirScreens() {
        NewMeFragment me = openMeTab();
        assertEquals(8, me.meMenu.getAdapter().getItemCount());
        // Each row holds the target class and an expected extra. The extra is checked only for
        // rows 1, 3 and 4; the null entries are never read.
        String[][] menu = {
                {"com.app.mvvm.ui.activity.WangHeKaBaoActivity", null},
                {"common.app.EmptyContentActivity", "com.app.my.SpreadFragment"},
                {"com.app.my.bugsubmit.BugSubmitActivity", null},
                {"common.app.my.agreement.AgreementWeb", "register"},
                {"common.app.my.agreement.AgreementWeb", "private"},
                {"com.app.mvvm.ui.activity.ShenGouMainActivity", null},
                {"com.app.mvvm.ui.activity.RenYangOrderActivity", null},
                {"com.app.mvvm.ui.activity.SiYaoOrderActivity", null}};
        started();
        for (int i = 0; i < menu.length; i++) {
            // Measuring and laying out makes the RecyclerView bind its view holders; without it
            // findViewHolderForAdapterPosition returns null.
            me.meMenu.measure(0, 0);
            me.meMenu.layout(0, 0, 1000, 2000);
            me.meMenu.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent intent = started();
            assertEquals(menu[i][0], target(intent));
            if (i == 1) {
                assertEquals(menu[i][1], intent.getStringExtra("fragment"));
            } else if (i == 3 || i == 4) {
                assertEquals(menu[i][1], intent.getStringExtra("type"));
                assertEquals(me.getString(i == 3 ? R.string.yonghu_xieyi : R.string.privacy_policy), intent.getStringExtra("title"));
            }
        }

        // Index-aligned with opens below; the branches check the extras that only some header
        // links carry.
        int[] header = {R.id.userinfo_lin, R.id.user_setting, R.id.wallet, R.id.zujiLinearLayout,
                R.id.shoucangLinearLayout1, R.id.gouwuche, R.id.xianxiadingdan, R.id.daifahuo, R.id.kuaisumaidan};
        String[] opens = {"com.app.my.personal_info.PersonalInfoActivity", "com.app.my.setting.MySettingActivity",
                "com.app.my.wallet.NewWalletActivity", "com.shop.app.my.history.History", "com.shop.app.my.Collection",
                "common.app.EmptyContentActivity", "common.app.my.WebHor", "com.shop.app.my.Orders",
                "com.app.my.quickpayrecord.QuikPayRecordActivity"};
        for (int i = 0; i < header.length; i++) {
            me.getView().findViewById(header[i]).performClick();
            // Runs anything the click posted before the queue is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Intent intent = started();
            assertEquals(opens[i], target(intent));
            if (header[i] == R.id.shoucangLinearLayout1) {
                assertEquals(1, intent.getIntExtra("type", 0));
            } else if (header[i] == R.id.daifahuo) {
                // The default of -1 makes a missing extra fail instead of matching.
                assertEquals(2, intent.getIntExtra("pd", -1));
            } else if (header[i] == R.id.xianxiadingdan) {
                assertEquals(HttpMethods.BASE_SITE + "/wap/#/offline/takeout/order/list", intent.getStringExtra("url"));
                assertEquals(me.getString(R.string.offline_order), intent.getStringExtra("title"));
            } else if (header[i] == R.id.gouwuche) {
                assertEquals("com.shop.app.mall.shoppingcart.ShoppingCartFragment", intent.getStringExtra("fragment"));
            }
        }

        // The user info adds "agent" and "checkquanma" when it says so, once however often it comes.
        row("profiles", "user_id", 1).addProperty("agent_type", 1);
        // With both flags set, the eight base items become ten: agent at index 8 and checkquanma
        // at index 9.
        row("profiles", "user_id", 1).addProperty("offline_shop", "1");
        resume();
        waitFor(() -> me.menuBeans.size() == 10);
        // A second profile change is followed by a wait for its nickname. This proves the second
        // answer was processed before checking that the menu still has 10 items and not 12.
        backend.list("users").get(0).getAsJsonObject().addProperty("nickname", "Again");
        resume();
        waitFor(() -> "Again".equals(me.name.getText().toString()));
        assertEquals(10, me.meMenu.getAdapter().getItemCount());
        assertEquals("agent", me.menuBeans.get(8).getCode());
        assertEquals("checkquanma", me.menuBeans.get(9).getCode());
        me.meMenu.measure(0, 0);
        me.meMenu.layout(0, 0, 1000, 2000);
        me.meMenu.findViewHolderForAdapterPosition(8).itemView.performClick();
        Intent agent = started();
        assertEquals("common.app.my.WebHor", target(agent));
        assertEquals(backend.url() + "wap/#/user/agent", agent.getStringExtra("url"));
        me.meMenu.findViewHolderForAdapterPosition(9).itemView.performClick();
        assertEquals("com.app.my.checkquanma.CheckQuanMaActivity", target(started()));
    }

    @Test
    public void patternSettingSwitchesGridAndList() {
        NewMeFragment me = openMeTab();
        assertTrue(me.meMenu.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(4, ((GridLayoutManager) me.meMenu.getLayoutManager()).getSpanCount());
        assertTrue(me.meMenu.getAdapter() instanceof MeMenuGridAdapter);

        started();
        // The pattern entry is not in the default menu, so the click handler is called directly
        // with a built bean.
        me.onMenuClicked(new MeMenuBean(R.mipmap.me_menu_wallet, R.string.me_pattern, "pattern"));
        Intent request = started();
        assertEquals(MyPattern.class.getName(), target(request));
        // Tapping the list option must finish with RESULT_OK and store pattern=true, which the
        // fragment reads when the result comes back.
        MyPattern pattern = Robolectric.buildActivity(MyPattern.class, request).setup().get();
        pattern.findViewById(R.id.me_pattern_list).performClick();
        assertTrue(pattern.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pattern).getResultCode());
        assertTrue(ConfigManager.getInstance(pattern).getBoolean("pattern"));

        // The result is delivered to the main activity with the original request intent so it
        // reaches the fragment. GridLayoutManager extends LinearLayoutManager, hence the extra
        // negative check.
        shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, null);
        assertTrue(me.meMenu.getLayoutManager() instanceof LinearLayoutManager
                && !(me.meMenu.getLayoutManager() instanceof GridLayoutManager));
        assertTrue(me.meMenu.getAdapter() instanceof MeMenuListAdapter);
        assertEquals(8, me.meMenu.getAdapter().getItemCount());
    }

    @Test
    public void orderEventReloadsTheBadges() {
        NewMeFragment me = openMeTab();
        waitFor(() -> me.mWaitPayCount.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, me.mWaitRateCount.getVisibility());
        JsonObject order = row("orders", "id", 6);
        // Status 3 on order 6 should move it into the to-rate count once the badges reload.
        order.addProperty("status", 3);

        // Event code 5 must not reload the badges; after a second the rate badge is still GONE.
        MessageBus.getInstance().post(new MessageEvent(5));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.GONE, me.mWaitRateCount.getVisibility());

        // Event code 9 does reload them, and the rate badge shows 1.
        MessageBus.getInstance().post(new MessageEvent(9));
        waitFor(() -> me.mWaitRateCount.getVisibility() == View.VISIBLE);
        assertEquals("1", me.mWaitRateCount.getText().toString());
    }

    @Test
    public void emptyWalletAnswerEmptiesTheGrid() {
        NewMeFragment me = openMeTab();
        assertEquals(userWallets(), me.wallet_conf.getAdapter().getCount());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // After a second of idling, one cell per wallet has actually been laid out, not just
        // counted by the adapter.
        assertEquals(userWallets(), me.wallet_conf.getChildCount());
        JsonArray wallets = backend.list("wallets");
        // Removing from the end keeps the indexes of the remaining entries valid.
        for (int i = wallets.size() - 1; i >= 0; i--) {
            if (wallets.get(i).getAsJsonObject().get("user_id").getAsInt() == 1) {
                wallets.remove(i);
            }
        }
        resume();
        waitFor(() -> me.wallets.isEmpty());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // No cell is left over the empty list for a tap to open.
        assertEquals(0, me.wallet_conf.getChildCount());
    }
}
