/*
 * Drives the subscription screens in Robolectric against the fake backend from BackendTest: the
 * pool overview with its paged order list, the join form, and the adoption and raising order
 * lists. Some tests edit the backend state before the activity is built, so the screen loads the
 * edited values. The static helpers read visible texts, tap and then flush the main looper, and
 * let animations finish. row combines scrolling, settling and reading so that a view holder exists
 * before it is read. Assertions check both what the screen shows and, through subscription, the
 * backend rows that an action changed.
 */
package com.app.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.mvvm.adapter.ShenGouRecordViewBinder;
import com.app.mvvm.ui.fragment.RenYangOrderFragment;
import com.app.mvvm.ui.HomeTest;
import com.app.testing.BackendTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.whnm.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest extends BackendTest {

    /** Every text shown under the view, in tree order. */
    public static List<String> texts(View view) {
        // Depth-first walk in which a view's own text comes before its children's, so the result
        // follows layout order. Only the view's own visibility is checked, so a visible TextView
        // inside a hidden group is still listed.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** A tap, then the main looper runs so that the next tap is taken (taps are debounced). */
    public static void click(View view) {
        view.performClick();
        // A second performClick inside the debounce window would be dropped unless the queued
        // main-looper work runs first.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the refresh layout's animations run to their end. */
    public static void settle() {
        // idleFor advances the fake clock by two seconds, so delayed tasks fire too, unlike the
        // plain idle in click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The texts of one row of a list, scrolled into view. */
    public static List<String> row(RecyclerView list, int position) {
        // scrollToPosition only requests a layout, and settle runs it. Without this, an off-screen
        // row has no holder, findViewHolderForAdapterPosition returns null and the next line
        // throws.
        list.scrollToPosition(position);
        settle();
        return texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    public JsonObject subscription(int id) {
        // Linear scan of the backend's subscribes list by numeric id. It returns null when nothing
        // matches, so callers that chain get(...) would throw.
        for (JsonElement e : backend.list("subscribes")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void overviewShowsPoolAndPagesAndRenews() {
        ShenGouMainActivity activity = Robolectric.buildActivity(ShenGouMainActivity.class).setup().get();
        // Both the first page and the pool text are awaited before any assertion, so neither is
        // read half-loaded.
        waitFor(() -> activity.items.size() == 10 && activity.tvYiShenGou.getText().length() > 0);
        assertEquals("23300/50000", activity.tvYiShenGou.getText().toString());
        // 23300 of 50000 is 46.6%, and the bar is expected at 47, a rounded percentage.
        assertEquals(47, activity.seekBar.getProgress());
        assertEquals("0.5%", activity.tvRiLiXi.getText().toString());
        assertEquals("30天", activity.tvMeiLunDay.getText().toString());
        assertTrue(activity.tvCanYuShenGou.isEnabled());

        // The backend holds 12 orders at 10 per page. The first load-more brings page 2 with the
        // last 2 orders. The second finds nothing more, so page stays 2 and the count stays 12.
        activity.srl.autoLoadMore();
        settle();
        waitFor(() -> activity.items.size() == 12);
        assertEquals(2, activity.page);
        settle();
        activity.srl.autoLoadMore();
        settle();
        // The clock runs on, so that the indicator's closing animation ends after the answer.
        HomeTest.settle(() -> activity.page == 2 && !activity.srl.getState().isFooter);
        assertEquals(12, activity.items.size());

        // Newest first: the first row is order 12, running and not renewed.
        ShenGouRecordViewBinder.ViewHolder row = (ShenGouRecordViewBinder.ViewHolder) activity.rvList.findViewHolderForAdapterPosition(0);
        assertTrue(texts(row.itemView).contains("订单ID: 12"));
        assertEquals("继续申购", row.tvShenGou.getText().toString());
        // Renewing order 12 sets its renewal flag in the backend and reloads the list from page 1,
        // which is why the count drops back to 10.
        click(row.tvShenGou);
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()) && activity.items.size() == 10);
        assertEquals(1, subscription(12).get("renewal").getAsInt());
        // The holder is looked up again inside the wait, because the reload rebinds the rows.
        waitFor(() -> "已续期".equals(((ShenGouRecordViewBinder.ViewHolder) activity.rvList.findViewHolderForAdapterPosition(0)).tvShenGou.getText().toString()));

        click(activity.tvCanYuShenGou);
        // The join button only starts ShenGouActivity, which the test reads from the shadow's next
        // started intent.
        assertEquals(ShenGouActivity.class.getName(), org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adoptionOrdersAreSplitByTab() {
        RenYangOrderActivity activity = Robolectric.buildActivity(RenYangOrderActivity.class).setup().get();
        // Tab 0 holds running orders and tab 1 the others. Both load before tab 1 is ever
        // selected, so 3 and 2 orders are awaited together.
        RenYangOrderFragment running = (RenYangOrderFragment) activity.tabFragments[0];
        RenYangOrderFragment out = (RenYangOrderFragment) activity.tabFragments[1];
        waitFor(() -> running.orders.size() == 3 && out.orders.size() == 2);
        assertEquals(2, activity.tabs.getTabCount());
        assertEquals("进行中", ((TextView) activity.tabs.getTabAt(0).getCustomView().findViewById(R.id.tvTab)).getText().toString());
        assertTrue(row(running.rvList, 0).containsAll(List.of("订单编号: RY20260001", "性别: 母", "牧场认养")));
        assertTrue(row(running.rvList, 2).containsAll(List.of("订单编号: RY20260003", "饲养成年")));

        // Selecting the tab must move the ViewPager, and settle lets the page change finish before
        // its list is read.
        activity.tabs.getTabAt(1).select();
        settle();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertTrue(row(out.rvList, 0).containsAll(List.of("订单编号: RY20260004", "性别: 公")));
        assertEquals(View.GONE, out.lNoData.getVisibility());
    }

    @Test
    public void raisingOrdersShowTheirStatus() {
        SiYaoOrderActivity activity = Robolectric.buildActivity(SiYaoOrderActivity.class).setup().get();
        waitFor(() -> activity.records.size() == 3);
        // Each raising row shows its stage, its progress as done/total and a completion state.
        assertTrue(row(activity.rvList, 0).containsAll(List.of("订单编号: SY20260001", "产仔期", "5/30", "未完成")));
        assertTrue(row(activity.rvList, 1).containsAll(List.of("订单编号: SY20260002", "养成期", "6/60", "已完成")));
    }

    @Test
    public void renewIsRefusedWhenAlreadyRenewed() {
        ShenGouMainActivity activity = Robolectric.buildActivity(ShenGouMainActivity.class).setup().get();
        waitFor(() -> activity.items.size() == 10);
        // Calls the repository's renew request for order 4 directly, without the button, so the
        // toast comes from the backend's refusal of an order that is already renewed.
        activity.getViewModel().getmRespository().shengouXuQi("4");
        waitFor(() -> "该申购已续期".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void fullPoolShowsEnded() {
        // A pool total of 23300 equals the amount already subscribed, so the pool is full: the
        // button shows its ended text, is disabled, and the bar is at 100.
        backend.state.getAsJsonObject("subscribe_conf").addProperty("subscribe_total", "23300");
        ShenGouMainActivity activity = Robolectric.buildActivity(ShenGouMainActivity.class).setup().get();
        waitFor(() -> activity.tvYiShenGou.getText().length() > 0);
        assertEquals("已结束", activity.tvCanYuShenGou.getText().toString());
        assertFalse(activity.tvCanYuShenGou.isEnabled());
        assertEquals(100, activity.seekBar.getProgress());
    }

    @Test
    public void joinChecksAmountAndPasswordThenSubscribes() {
        ShenGouActivity activity = Robolectric.buildActivity(ShenGouActivity.class).setup().get();
        waitFor(() -> activity.tvShengYuEdu.getText().length() > 0);
        // The remaining quota is 50000 − 23300 = 26700, and 5000 is the subscription balance.
        assertEquals("26700", activity.tvShengYuEdu.getText().toString());
        assertEquals("5000", activity.tvRenGouYuE.getText().toString());

        click(activity.tvQueDing);
        assertEquals("请输入申购数量", ShadowToast.getTextOfLatestToast());
        activity.etShenGouNum.setText("150");
        click(activity.tvQueDing);
        assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast());

        // Each row is amount, password and expected refusal. 150 with a wrong password gets the
        // password refusal even though 150 also breaks the multiple-of-100 rule, so the password
        // is checked first. 50 is under the minimum, 150 is not a multiple of 100, and 6000
        // exceeds the 5000 balance.
        String[][] refusals = {{"150", "654321", "支付密码错误"}, {"50", "123456", "申购数量不能少于100"},
                {"150", "123456", "申购数量须为100的整数倍"}, {"6000", "123456", "认购余额不足"}};
        for (String[] refusal : refusals) {
            activity.etShenGouNum.setText(refusal[0]);
            activity.etPwd.setText(refusal[1]);
            click(activity.tvQueDing);
            waitFor(() -> refusal[2].equals(ShadowToast.getTextOfLatestToast()));
        }
        assertFalse(activity.isFinishing());

        // The password from the last refusal row stays in its field, so only the amount changes.
        // 300 passes every rule, and the form finishes.
        activity.etShenGouNum.setText("300");
        click(activity.tvQueDing);
        waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject created = subscription(14);
        assertEquals("300", created.get("number").getAsString());
        // The balance falls by the subscribed amount: 5000 − 300 = 4700.
        assertEquals("4700", backend.list("subscribe_balance").get(0).getAsJsonObject().get("balance").getAsString());
    }

    @Test
    public void fullPoolRefusesJoining() {
        // A total of 23400 leaves 23400 − 23300 = 100 of quota. 200 passes the client rules but
        // exceeds that quota, so the backend refuses it.
        backend.state.getAsJsonObject("subscribe_conf").addProperty("subscribe_total", "23400");
        ShenGouActivity activity = Robolectric.buildActivity(ShenGouActivity.class).setup().get();
        waitFor(() -> "100".equals(activity.tvShengYuEdu.getText().toString()));
        activity.etShenGouNum.setText("200");
        activity.etPwd.setText("123456");
        click(activity.tvQueDing);
        waitFor(() -> "剩余申购额度不足".equals(ShadowToast.getTextOfLatestToast()));
    }
}
