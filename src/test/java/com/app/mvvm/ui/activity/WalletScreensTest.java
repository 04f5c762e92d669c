/*
 * Drives the wallet screens reached from the card pack against the fake backend: earnings
 * transfer-out, coupon transfer-out, coupon exchange and their record lists. The tests check the
 * computed previews, the order of the input checks, and the balances left in the backend state.
 * Several tests edit backend.state or swap backend.routes before an activity is built, and the
 * screen loads whatever is in place at that moment. After a submit, next opens the record screen
 * from the started intent, and amount and held read the wallet and coupon rows that result.
 */
package com.app.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.my.TransferAccounts;
import com.app.testing.BackendTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.whnm.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.AccountManager;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest extends BackendTest {

    /**
     * Returns user 1's wallet amount for a field as the stored string, such as "900.00", or null
     * when that user has no such wallet.
     */
    String amount(String field) {
        for (JsonElement e : backend.list("wallets")) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("user_id").getAsInt() == 1 && w.get("field").getAsString().equals(field)) {
                return w.get("amount").getAsString();
            }
        }
        return null;
    }

    /**
     * Returns the first coupon holding with that field, whatever its user, or null when there is
     * none.
     */
    JsonObject held(String field) {
        for (JsonElement e : backend.list("wh_coupons")) {
            if (e.getAsJsonObject().get("field").getAsString().equals(field)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Throws when the row has no holder yet or lacks a view with that id.
     */
    static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Clicks and expects the toast (the client's check, or the server's refusal). */
    static void toasts(View button, String message) {
        // Resetting first stops a toast left over from an earlier step with the same text from
        // satisfying the wait at once.
        ShadowToast.reset();
        button.performClick();
        // Waiting rather than asserting covers both client checks and backend refusals, which
        // arrive only after the request returns.
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Asserts the target class, then builds that activity with the same intent, so its extras
        // reach the new screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void cardPackShowsWalletAndCouponsAndOpensTheFourScreens() {
        WangHeKaBaoActivity pack = Robolectric.buildActivity(WangHeKaBaoActivity.class).setup().get();
        waitFor(() -> pack.couponList.size() == 3);
        // These are the zhuli wallet's value and the first coupon's available and held counts, 20
        // and 30, which later tests reduce.
        assertEquals("200.00", pack.tvZhuLiZhi.getText().toString());
        assertEquals("助力值", pack.tvZhuLiZhiDes.getText().toString());
        assertEquals("可用数量：20", text(pack.rvList, 0, R.id.tvKeYongNum));
        assertEquals("持有数量：30", text(pack.rvList, 0, R.id.ChiYouNum));
        assertEquals("￥50", text(pack.rvList, 1, R.id.tvQuanPrice));
        int[] rows = {R.id.rlShouYiZhuanChu, R.id.zhanghuzhuanzhang, R.id.rlWangHeZhuanChu, R.id.rlWHQDuiHuan};
        Class<?>[] screens = {ShouYiZhuanChuActivity.class, TransferAccounts.class, WHQuanZhuanChuActivity.class, WHQuanDuiHuanActivity.class};
        for (int i = 0; i < rows.length; i++) {
            pack.findViewById(rows[i]).performClick();
            // ButterKnife takes the next click only once the main looper has run.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity consumes the intent, so each pass of the loop sees only the
            // screen its own row opened.
            assertEquals(screens[i].getName(), shadowOf(pack).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void earningsTransferOutDebitsAndShowsInRecords() {
        ShouYiZhuanChuActivity form = Robolectric.buildActivity(ShouYiZhuanChuActivity.class).setup().get();
        // config arrives asynchronously, and the ratio and the rule texts are read only after it
        // is set.
        waitFor(() -> form.config != null);
        assertEquals("13800000000", form.etMobile.getText().toString());
        assertEquals("2", form.tvBiLi.getText().toString());
        assertEquals("请输入10的整数倍，10起", form.tvDes.getText().toString());
        assertEquals("转出按 1:2 换算，手续费 5%", form.tvShuoMing.getText().toString().trim());
        form.etNum.setText("100");
        // The preview divides by the ratio and then takes the 5% fee: 100 / 2 = 50, less 2.50,
        // gives 47.50.
        assertEquals("47.50", form.tvDaoZhangNum.getText().toString());
        form.etPwd.setText("123456");
        form.tvQueDing.performClick();
        waitFor(form::isFinishing);
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        // The earnings wallet was debited by the typed 100, leaving 900.00.
        assertEquals("900.00", amount("shouyi"));

        // The title bar's right view opens the records screen.
        form.title_bar.rightView.performClick();
        ShouyiZhuanChuRecordActivity records = next(form, ShouyiZhuanChuRecordActivity.class);
        waitFor(() -> records.records.size() == 1);
        assertEquals("转出数量: 100", text(records.rvList, 0, R.id.tvNum));
        assertEquals("换算比例: 1:2", text(records.rvList, 0, R.id.tvBili));
        assertEquals(View.GONE, records.lNoData.getVisibility());
    }

    @Test
    public void earningsTransferOutChecks() {
        // Blanking the user's mobile leaves the field empty, so the phone number is the first
        // check to fail.
        backend.list("users").get(0).getAsJsonObject().addProperty("mobile", "");
        ShouYiZhuanChuActivity form = Robolectric.buildActivity(ShouYiZhuanChuActivity.class).setup().get();
        waitFor(() -> form.config != null);
        // The checks run in field order: mobile, amount, password, then the amount rules. 600
        // breaks the maximum of 500, and 25 is not a multiple of 10.
        toasts(form.tvQueDing, "请输入手机号");
        form.etMobile.setText("13800000000");
        toasts(form.tvQueDing, "请输入转出数量");
        form.etNum.setText("600");
        toasts(form.tvQueDing, "请输入支付密码");
        form.etPwd.setText("123456");
        toasts(form.tvQueDing, "数量不能多于500");
        form.etNum.setText("25");
        toasts(form.tvQueDing, "数量须为10的整数倍");
        form.etNum.setText("100");
        // 100 passes every client rule, so the wrong password is refused by the backend.
        form.etPwd.setText("111111");
        toasts(form.tvQueDing, "支付密码错误");
        // User 1's earnings wallet is cut to 50.00, so 100 now exceeds the balance.
        backend.list("wallets").forEach(w -> {
            if ("shouyi".equals(w.getAsJsonObject().get("field").getAsString()) && w.getAsJsonObject().get("user_id").getAsInt() == 1) {
                w.getAsJsonObject().addProperty("amount", "50.00");
            }
        });
        form.etPwd.setText("123456");
        toasts(form.tvQueDing, "收益余额不足");
        // No refused attempt wrote a record or closed the form.
        assertEquals(0, backend.list("exchangeto_records").size());
        assertFalse(form.isFinishing());
    }

    @Test
    public void previewsRewriteTheTypedAmount() {
        ShouYiZhuanChuActivity form = Robolectric.buildActivity(ShouYiZhuanChuActivity.class).setup().get();
        waitFor(() -> form.config != null);
        // The input is rewritten as it is typed: a lone point gains a leading zero and previews
        // 0.00, and "05" collapses to "0".
        form.etNum.setText(".");
        assertEquals("0.", form.etNum.getText().toString());
        assertEquals("0.00", form.tvDaoZhangNum.getText().toString());
        form.etNum.setText("05");
        assertEquals("0", form.etNum.getText().toString());
        form.etNum.setText("33");
        // 33 / 2 = 16.5, less 5% is 15.675, shown rounded to 15.68.
        assertEquals("15.68", form.tvDaoZhangNum.getText().toString());
        form.etNum.setText("");
        // An empty amount shows the dash placeholder rather than 0.00.
        assertEquals("--", form.tvDaoZhangNum.getText().toString());
    }

    @Test
    public void couponTransferOutSpendsTheChosenCouponAndShowsInRecords() {
        WHQuanZhuanChuActivity form = Robolectric.buildActivity(WHQuanZhuanChuActivity.class).setup().get();
        // The wait also covers row 1's holder, which is clicked later and is null until laid out.
        // The first coupon starts selected.
        waitFor(() -> form.coupons.size() == 3 && form.rvList.findViewHolderForAdapterPosition(1) != null);
        assertEquals("13800000000", form.etMobile.getText().toString());
        assertEquals("whq_a", form.selectedField);
        form.etNum.setText("2");
        assertEquals("4.75", form.tvDaoZhangNum.getText().toString());
        // Choosing another coupon clears the amount and the preview, so a number typed for one
        // coupon is never submitted for another. The same 2 then previews differently under whq_b.
        form.rvList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("whq_b", form.selectedField);
        assertEquals("", form.etNum.getText().toString());
        assertEquals("--", form.tvDaoZhangNum.getText().toString());
        form.etNum.setText("2");
        assertEquals("24.50", form.tvDaoZhangNum.getText().toString());
        form.etPwd.setText("123456");
        form.tvQueDing.performClick();
        waitFor(form::isFinishing);
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        // remain and number of whq_b both end at 3, so the transfer reduces the available and held
        // counts alike.
        assertEquals("3", held("whq_b").get("remain").getAsString());
        assertEquals("3", held("whq_b").get("number").getAsString());

        form.titleBar.rightView.performClick();
        WHQuanZhuanChuRecordActivity records = next(form, WHQuanZhuanChuRecordActivity.class);
        waitFor(() -> records.items.size() == 1);
        assertEquals("转出名称: 青木券B", text(records.rvList, 0, R.id.tvName));
        assertEquals("转出数量: 2", text(records.rvList, 0, R.id.tvNum));
    }

    @Test
    public void couponTransferOutChecks() {
        // The types list is saved and replaced by an empty one, so this form has nothing selected
        // and the selection check fires first. The list is put back before the next form is built.
        JsonArray types = backend.list("wh_coupon_types");
        backend.state.add("wh_coupon_types", new JsonArray());
        WHQuanZhuanChuActivity empty = Robolectric.buildActivity(WHQuanZhuanChuActivity.class).setup().get();
        waitFor(() -> empty.config != null);
        toasts(empty.tvQueDing, "请选择青木券");

        backend.state.add("wh_coupon_types", types);
        WHQuanZhuanChuActivity form = Robolectric.buildActivity(WHQuanZhuanChuActivity.class).setup().get();
        waitFor(() -> form.coupons.size() == 3 && form.rvList.findViewHolderForAdapterPosition(2) != null);
        toasts(form.tvQueDing, "请输入转出数量");
        form.etNum.setText("1");
        toasts(form.tvQueDing, "请输入支付密码");
        // Row 2 is the third coupon, and even one unit is more than is available of it.
        form.rvList.findViewHolderForAdapterPosition(2).itemView.performClick();
        form.etNum.setText("1");
        form.etPwd.setText("123456");
        toasts(form.tvQueDing, "青木券C可用数量不足");
        // With no account, the mobile is not filled in, so the mobile check fails first.
        AccountManager.getInstance().getAccount().account = null;
        WHQuanZhuanChuActivity signedOut = Robolectric.buildActivity(WHQuanZhuanChuActivity.class).setup().get();
        toasts(signedOut.tvQueDing, "请输入手机号");
        // None of the refused attempts created a transfer record.
        assertEquals(0, backend.list("whexchangeto_records").size());
    }

    @Test
    public void couponExchangeCreditsTheChosenWalletAndShowsInRecordsAndCardPack() {
        WHQuanDuiHuanActivity form = Robolectric.buildActivity(WHQuanDuiHuanActivity.class).setup().get();
        // The wait covers the coupons and the two exchange ways. The first way, zhuli, starts
        // selected.
        waitFor(() -> form.wangHeQuanList.size() == 3 && form.transWayNames.size() == 2);
        assertEquals("zhuli", form.transferField);
        assertEquals("4", form.tvBiLi.getText().toString());
        form.etNum.setText("3");
        assertEquals("30", form.tvDaoZhangNum.getText().toString());
        // The target wallet changes through the spinner's selection callback, hence the wait.
        form.trans_way.setSelection(1);
        waitFor(() -> "shouyi".equals(form.transferField));
        form.etPwd.setText("123456");
        form.tvQueDing.performClick();
        waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The earnings wallet grows by the previewed 30, and the first coupon's available count
        // drops from 20 to 17.
        assertEquals("1030.00", amount("shouyi"));
        assertEquals("17", held("whq_a").get("remain").getAsString());

        form.titleBar.rightView.performClick();
        WHQuanDuiHuanRecordActivity records = next(form, WHQuanDuiHuanRecordActivity.class);
        waitFor(() -> records.items.size() == 1);
        assertEquals("类型: 兑换为收益", text(records.rvList, 0, R.id.tvTYpe));
        assertEquals("到账数量: 30", text(records.rvList, 0, R.id.tvDaoZhangNum));

        // A fresh card pack reloads from the backend and shows the reduced count.
        WangHeKaBaoActivity pack = Robolectric.buildActivity(WangHeKaBaoActivity.class).setup().get();
        waitFor(() -> pack.couponList.size() == 3);
        assertEquals("可用数量：17", text(pack.rvList, 0, R.id.tvKeYongNum));
    }

    @Test
    public void couponExchangeChecks() {
        // Emptying the exchange types leaves no way to pick, so that check fires before the
        // others. Each emptied list is restored before the next form is built.
        JsonObject conf = backend.state.getAsJsonObject("wallet_conf").getAsJsonObject("whexchangeto");
        JsonArray types = conf.getAsJsonArray("types");
        conf.add("types", new JsonArray());
        WHQuanDuiHuanActivity noType = Robolectric.buildActivity(WHQuanDuiHuanActivity.class).setup().get();
        waitFor(() -> noType.wangHeQuanList.size() == 3);
        toasts(noType.tvQueDing, "请选择兑换类型");

        conf.add("types", types);
        JsonArray coupons = backend.list("wh_coupon_types");
        backend.state.add("wh_coupon_types", new JsonArray());
        WHQuanDuiHuanActivity noCoupon = Robolectric.buildActivity(WHQuanDuiHuanActivity.class).setup().get();
        waitFor(() -> noCoupon.transWayNames.size() == 2);
        toasts(noCoupon.tvQueDing, "请选择旺禾券");

        backend.state.add("wh_coupon_types", coupons);
        WHQuanDuiHuanActivity form = Robolectric.buildActivity(WHQuanDuiHuanActivity.class).setup().get();
        waitFor(() -> form.wangHeQuanList.size() == 3);
        toasts(form.tvQueDing, "请输入转出数量");
        form.etNum.setText("21");
        toasts(form.tvQueDing, "请输入支付密码");
        form.etPwd.setText("123456");
        // 21 is more than the 20 available, so it is refused and the zhuli wallet keeps 200.00.
        toasts(form.tvQueDing, "青木券A可用数量不足");
        assertEquals("200.00", amount("zhuli"));
    }

    @Test
    public void recordsPageEmptyViewAndRetryTheFailedPage() {
        WHQuanDuiHuanRecordActivity none = Robolectric.buildActivity(WHQuanDuiHuanRecordActivity.class).setup().get();
        // With no records, the empty view is shown.
        waitFor(() -> none.lNoData.getVisibility() == View.VISIBLE);

        JsonArray rows = backend.list("exchangeto_records");
        // Adds 25 records for user 1, each with number equal to its id, giving pages of 10, 10 and
        // 5.
        for (int i = 1; i <= 25; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("id", i);
            row.addProperty("user_id", 1);
            row.addProperty("number", String.valueOf(i));
            rows.add(row);
        }
        ShouyiZhuanChuRecordActivity records = Robolectric.buildActivity(ShouyiZhuanChuRecordActivity.class).setup().get();
        waitFor(() -> records.records.size() == 10);
        // The list is newest first: page 1 starts at 25, so page 2 starts at 15.
        assertEquals("25", records.records.get(0).getNumber());
        Backend.Endpoint lists = backend.routes.get("whmy/exchangeto/Lists");
        // The list route is swapped for one that always refuses, so the next page fails with that
        // message. The original endpoint is kept so it can be put back.
        backend.routes.put("whmy/exchangeto/Lists", call -> {
            throw new Backend.Refusal("服务繁忙");
        });
        records.loadMore();
        waitFor(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        backend.routes.put("whmy/exchangeto/Lists", lists);
        // After the route is restored, load-more asks again for the page that failed: item 10 is
        // 15, so nothing was skipped.
        records.loadMore();
        waitFor(() -> records.records.size() == 20);
        assertEquals("15", records.records.get(10).getNumber());
        records.loadMore();
        waitFor(() -> records.records.size() == 25);
        // Refresh drops the loaded pages and reloads only the first 10.
        records.refresh();
        waitFor(() -> records.records.size() == 10);
    }
}
