/*
 * Drives the wallet transfer screen and its records page against the local backend, checking both
 * what the screen shows and what the server's wallet and record lists hold afterwards. open()
 * waits until the screen holds one rule per configured transfer set and a recipient value, and the
 * other helpers assume that state. chooseRule and refused wait on the screen's own fields or on
 * toasts rather than sleeping. A click on go is always followed by enterPassword, because
 * confirming the password dialog is what sends the transfer. Choosing a rule resets the recipient
 * choice, so the tests set the recipient again after choosing a rule.
 */
package com.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.testing.BackendTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.whnm.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import base.app.MessageBus;
import core.app.view.callback.ViewCallbacks;
import core.lib.event.MessageEvent;

@RunWith(RobolectricTestRunner.class)
public class TransferAccountsTest extends BackendTest {

    TransferAccounts open() {
        TransferAccounts screen = Robolectric.buildActivity(TransferAccounts.class).setup().get();
        // Ready means one entry per configured transfer set plus a recipient value, so a test that
        // adds a rule to the config before calling open() also gets that extra rule on screen.
        waitFor(() -> screen.transferSets.size() == backend.state.getAsJsonObject("wallet_conf")
                .getAsJsonObject("transfer").getAsJsonArray("set").size() && screen.transferUserValue != null);
        return screen;
    }

    /**
     * Returns the amount string of the wallet matching both user and field, or null when none
     * matches; amounts compare as formatted text such as "898.50".
     */
    String amount(int userId, String field) {
        for (JsonElement e : backend.list("wallets")) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("user_id").getAsInt() == userId && w.get("field").getAsString().equals(field)) {
                return w.get("amount").getAsString();
            }
        }
        return null;
    }

    void chooseRule(TransferAccounts screen, int position) {
        screen.bankSpinner.setSelection(position);
        // The comparison is by reference, so the wait ends only once the screen has taken that
        // exact object from its own list as the selected rule.
        waitFor(() -> screen.selectedSet == screen.transferSets.get(position));
    }

    /** Clicks go and expects the toast; the server state stays as it was. */
    void refused(TransferAccounts screen, String message) {
        // Resetting first keeps a toast with the same text from an earlier click from satisfying
        // the wait.
        ShadowToast.reset();
        screen.findViewById(R.id.go).performClick();
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        // An empty transfer_records list shows the refusal happened before any transfer reached
        // the server.
        assertEquals(0, backend.list("transfer_records").size());
    }

    /** Types the password into the dialog that go opened and confirms it. */
    void enterPassword(String password) {
        // The dialog's custom view is taken to be the password EditText itself; this has to run
        // after go was clicked, or the latest dialog may be a different one.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void transferToOwnWalletChangesBalancesPostsEventAndOpensRecords() {
        List<Object> events = new ArrayList<>();
        // Collects everything posted on the bus, so the event from a finished transfer can be
        // checked by its code.
        ViewCallbacks.ViewCallback receiver = new ViewCallbacks.ViewCallback() {
            @Override
            public void succeed(Object obj) {
                events.add(obj);
            }
        };
        MessageBus.getInstance().register(receiver);
        // With tome and toyou set to "1" on every rule, each rule allows sending both to oneself
        // and to another user, so recipient switching works on any rule.
        for (JsonElement rule : backend.state.getAsJsonObject("wallet_conf").getAsJsonObject("transfer").getAsJsonArray("set")) {
            rule.getAsJsonObject().addProperty("tome", "1");
            rule.getAsJsonObject().addProperty("toyou", "1");
        }
        TransferAccounts screen = open();
        assertEquals("收益转助力值", screen.bankSpinner.getSelectedItem());
        assertEquals("转给自己", screen.transferUserSpinner.getSelectedItem());
        // While the recipient is oneself, the other-user input stays hidden.
        assertEquals(View.GONE, screen.transferUserLayout.getVisibility());
        // Another rule shows the recipient that it sends to.
        screen.transferUserSpinner.setSelection(1);
        // Index 1 of the recipient spinner maps to the value "2"; the wait confirms the selection
        // listener applied it.
        waitFor(() -> "2".equals(screen.transferUserValue));
        chooseRule(screen, 1);
        // Choosing another rule puts the recipient back to oneself.
        assertEquals("转给自己", screen.transferUserSpinner.getSelectedItem());
        chooseRule(screen, 0);
        assertEquals("请输入10的整数倍", screen.amountInput.getHint().toString());

        screen.amountInput.setText("100");
        screen.remarkInput.setText("rent");
        // The remark counter counts down: it reads 41 after the 4 characters of "rent".
        assertEquals("还可输入41字", screen.remarkCount.getText().toString());
        screen.findViewById(R.id.go).performClick();
        enterPassword("123456");

        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TransferAccountsData.class.getName(), next.getComponent().getClassName());
        // Worked numbers: 100 sent at a 1.5% fee costs 100 + 1.5 = 101.5, so 1000.00 becomes
        // 898.50, while the receiving wallet gains the full 100 at the 1:1 ratio, reaching 300.00.
        assertEquals("898.50", amount(1, "shouyi"));
        assertEquals("300.00", amount(1, "zhuli"));
        // The balance the screen holds for rule 0 is refreshed after the transfer, not only the
        // server's wallet.
        waitFor(() -> "898.50".equals(screen.transferSets.get(0).balance));
        // The successful transfer posts code 5; the receiver is unregistered right after so it
        // does not outlive this test.
        assertEquals(5, ((MessageEvent) events.get(0)).code);
        MessageBus.getInstance().unregister(receiver);

        // The records page is built from the intent the transfer screen started, so whatever
        // extras that intent carries are used.
        TransferAccountsData records = Robolectric.buildActivity(TransferAccountsData.class, next).setup().get();
        waitFor(() -> records.listView.getAdapter().getCount() == 1);
        View row = records.listView.getAdapter().getView(0, null, records.listView);
        assertEquals("收益 → 助力值 10086", ((TextView) row.findViewById(R.id.tvTransferTo)).getText().toString());
        // The row repeats the amount and the fee worked out above, 100 and 1.5.
        assertEquals("数量：100，手续费：1.5", ((TextView) row.findViewById(R.id.tvTransferNum)).getText().toString());
        assertEquals("rent", ((TextView) row.findViewById(R.id.tvTransferRemark)).getText().toString());
        assertEquals(View.VISIBLE, records.dataView.getVisibility());
    }

    @Test
    public void feeHintFollowsRateWithinLowestAndHighest() {
        TransferAccounts screen = open();
        // With no amount, the hint states the rate and bounds; once an amount is typed, it shows
        // the fee itself.
        assertEquals("手续费1.5%，最低1，最高5", screen.taxInput.getHint().toString());
        screen.amountInput.setText("200");
        // 200 × 1.5% = 3.0 lies between the bounds, so it is shown as computed.
        assertEquals("手续费：3.0", screen.taxInput.getHint().toString());
        screen.amountInput.setText("10");
        // 10 × 1.5% = 0.15 is below the lowest fee, so 1 is shown; further down, 500 × 1.5% = 7.5
        // is above the highest fee, so 5 is shown.
        assertEquals("手续费：1", screen.taxInput.getHint().toString());
        screen.amountInput.setText("500");
        assertEquals("手续费：5", screen.taxInput.getHint().toString());
        assertEquals("1:1", screen.ratioText.getText().toString());
        // Clearing the amount brings the rate hint back.
        screen.amountInput.setText("");
        assertEquals("手续费1.5%，最低1，最高5", screen.taxInput.getHint().toString());
    }

    @Test
    public void goChecksInOrderThenAsksForThePassword() {
        // A third rule that allows no recipient at all.
        backend.state.getAsJsonObject("wallet_conf").getAsJsonObject("transfer").getAsJsonArray("set").add(JsonParser.parseString(
                "{id:'3', bank:'zhuli', to_bank:'zhuli', bankName:'助力值', bankToBankName:'停用', tome:'0', toyou:'0',"
                        + " intnum:'0', minnum:'0', maxnum:'0', tax:'0', taxlow:'0', taxtop:'0'}"));
        TransferAccounts screen = open();

        chooseRule(screen, 2);
        // A rule with tome and toyou both "0" allows no recipient, and this is checked before
        // anything else, even while every input is empty.
        refused(screen, "请选择转账方式");

        chooseRule(screen, 1);
        // Rule 1 defaults to sending to another user, so the recipient input is shown and
        // required.
        assertEquals("转给别人", screen.transferUserSpinner.getSelectedItem());
        assertEquals(View.VISIBLE, screen.transferUserLayout.getVisibility());
        refused(screen, "请输入对方用户ID");
        screen.newUserInput.setText("99999");
        refused(screen, "请输入转账数量");
        screen.amountInput.setText(".");
        // A lone "." counts as no amount, the same as an empty field.
        refused(screen, "请输入转账数量");

        chooseRule(screen, 0);
        screen.amountInput.setText("25");
        // The checks run in this order: multiple of 10, then balance, then lowest, then highest.
        // 2000 is a multiple of 10 but exceeds the 1000.00 balance, and 0 passes the multiple
        // check yet is below the lowest 10.
        refused(screen, "转账数量须为10的整数倍");
        screen.amountInput.setText("2000");
        refused(screen, "余额不足，当前余额1000.00");
        screen.amountInput.setText("0");
        refused(screen, "转账数量不能少于10");
        screen.amountInput.setText("600");
        refused(screen, "转账数量不能多于500");

        screen.amountInput.setText("100");
        screen.findViewById(R.id.go).performClick();
        enterPassword("");
        // An empty password gets its own toast, and a wrong one below gets another.
        waitFor(() -> "请输入支付密码".equals(ShadowToast.getTextOfLatestToast()));
        screen.findViewById(R.id.go).performClick();
        enterPassword("000000");
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));

        chooseRule(screen, 1);
        screen.newUserInput.setText("99999");
        screen.amountInput.setText("50");
        screen.findViewById(R.id.go).performClick();
        enterPassword("123456");
        // An unknown recipient is refused only after the password is entered, by the server; the
        // balance stays 1000.00 and no records page opens.
        waitFor(() -> "收款用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1000.00", amount(1, "shouyi"));
        assertNull(shadowOf(screen).peekNextStartedActivity());

        screen.newUserInput.setText("10010");
        screen.findViewById(R.id.go).performClick();
        enterPassword("123456");
        // The retry keeps the rule and amount already entered; user 2 receives 50.00 and user 1's
        // zhuli wallet drops by the same 50.
        waitFor(() -> "50.00".equals(amount(2, "zhuli")));
        assertEquals("150.00", amount(1, "zhuli"));
    }

    @Test
    public void recordsPageRefreshAndRetryTheFailedPage() {
        // With no records, the empty view shows and the data view stays hidden.
        TransferAccountsData none = Robolectric.buildActivity(TransferAccountsData.class).setup().get();
        waitFor(() -> none.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.dataView.getVisibility());

        for (int i = 1; i <= 25; i++) {
            // Records 1 to 25 carry number equal to their id; the page lists them newest first, so
            // page one holds 25 down to 16.
            backend.list("transfer_records").add(JsonParser.parseString("{id:" + i + ", user_id:1, number:'" + i + "', w_time:0}"));
        }
        TransferAccountsData records = Robolectric.buildActivity(TransferAccountsData.class).setup().get();
        waitFor(() -> records.records.size() == 10);
        assertEquals(View.VISIBLE, records.dataView.getVisibility());
        assertEquals("25", records.records.get(0).number);
        // The real handler is kept so it can be put back after the failure.
        Backend.Endpoint lists = backend.routes.get("user/transfer/Lists");
        // Throwing a Refusal makes the endpoint answer with that message, which the page shows as
        // a toast.
        Backend.Endpoint busy = call -> {
            throw new Backend.Refusal("服务繁忙");
        };
        backend.routes.put("user/transfer/Lists", busy);
        // The failed load adds nothing; the retry after restoring the route brings page two, so
        // index 10 is record 15.
        records.refreshLayout.autoLoad();
        waitFor(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        backend.routes.put("user/transfer/Lists", lists);
        records.refreshLayout.autoLoad();
        waitFor(() -> records.records.size() == 20);
        assertEquals("15", records.records.get(10).number);
        assertEquals(20, records.listView.getAdapter().getCount());
        // After a failed refresh and an empty page, load more brings the next page, once.
        backend.routes.put("user/transfer/Lists", busy);
        ShadowToast.reset();
        records.refreshLayout.autoRefresh();
        waitFor(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        // A page answer with no rows ends the load without adding anything.
        backend.routes.put("user/transfer/Lists", call -> JsonParser.parseString("{list:{current_page:3, data:[]}}"));
        records.refreshLayout.autoLoad();
        // The footer hiding marks the end of each load.
        waitFor(() -> records.refreshLayout.footView.getVisibility() == View.GONE);
        backend.routes.put("user/transfer/Lists", lists);
        records.refreshLayout.autoLoad();
        waitFor(() -> records.refreshLayout.footView.getVisibility() == View.GONE);
        // 25 rows: page three (records 5 down to 1) was appended exactly once, despite the failed
        // refresh and the empty answer before it.
        assertEquals(25, records.records.size());
        assertEquals("5", records.records.get(20).number);
        records.refreshLayout.autoRefresh();
        // A successful refresh replaces the list with page one and sets the page counter back to
        // 1.
        waitFor(() -> records.records.size() == 10 && records.page == 1);
        assertEquals(View.GONE, records.refreshLayout.headView.getVisibility());
    }
}
