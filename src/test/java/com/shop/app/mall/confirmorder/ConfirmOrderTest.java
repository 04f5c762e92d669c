/*
 * Robolectric tests for the order confirmation screen, driven against the test backend. open()
 * starts the screen with CSV item ids and counts and stores it in the activity field, which every
 * other helper reads, so it must run first in each test. The screen loads its preview, address and
 * coupons asynchronously, so tests wait for those views before asserting. Screens it starts are
 * taken with follow(), which consumes the started intent, and their results are fed back through
 * returnResult(). Submission writes to the backend's shop_orders and coupon and stock records and
 * then opens PaymentOptions.
 */
package com.shop.app.mall.confirmorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.testing.BackendTest;
import com.google.gson.JsonObject;
import com.shop.app.invoice.EnterInvoiceActivity;
import com.shop.app.mall.ChoiceAddress;
import com.shop.app.mall.adapter.ConfirmOrderNewAdapter;
import com.shop.app.mall.dialog.YouHuiQuanDialog;
import com.shop.app.mall.since.Since;
import com.whnm.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.AccountManager;
import common.app.EmptyContentActivity;
import common.app.mall.PaymentOptions;
import lib.base.utils.ClickUtils;
import pay.sdk.PaySdk;

@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderTest extends BackendTest {

    /**
     * Set by open(); null until then, so the helpers below fail if called before it.
     */
    ConfirmOrderNewActivity activity;

    /** Opens the preview as the product detail does: items and counts as CSV, type 0. */
    ConfirmOrderNewActivity open(String extIds, String nums) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderNewActivity.class)
                .putExtra("ext_ids", extIds).putExtra("nums", nums).putExtra("type", 0);
        activity = Robolectric.buildActivity(ConfirmOrderNewActivity.class, intent).setup().get();
        return activity;
    }

    String text(int id) {
        // Reads a TextView of the current activity by id; the cast fails if the id names another
        // view type.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    String total() {
        // Joins the three text views the total is split across, so a value such as "¥137.00" is
        // compared as one string.
        return text(R.id.biaozhi) + text(R.id.allmoney) + text(R.id.xiaoshu);
    }

    ConfirmOrderNewAdapter adapter() {
        ListView list = activity.findViewById(R.id.listview);
        // The list has header views, so getAdapter() returns a HeaderViewListAdapter and the shop
        // adapter must be unwrapped from it.
        return (ConfirmOrderNewAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** Starts the screen that the activity opened last and returns it. */
    <T extends Activity> T follow(Class<T> screen) {
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // followed once; peekNextStartedActivity is used where it must stay.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    void returnResult(Activity from, int requestCode) {
        // Hands the other screen's result code and intent straight to onActivityResult, then idles
        // the main looper so work the result posts has run before the test asserts.
        activity.onActivityResult(requestCode, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    void submit() {
        // Resets ClickUtils.lastClick before every tap on the submit button, so each submit starts
        // from the same state whatever was clicked before.
        ClickUtils.lastClick = 0;
        activity.findViewById(R.id.go).performClick();
    }

    JsonObject lastOrder() {
        // Takes the last order record; the list must not be empty, or the index is -1 and the
        // lookup fails.
        return backend.list("shop_orders").get(backend.list("shop_orders").size() - 1).getAsJsonObject();
    }

    @Test
    public void previewGroupsByShopWithTotalsDefaultAddressInvoiceAndCoupons() {
        open("1012,1021,2011", "2,1,1");
        // Waits for three separate loads: both shop groups, the address header and the coupon row.
        waitFor(() -> adapter().getCount() == 2 && text(R.id.name).length() > 0 && activity.findViewById(R.id.rlQuan).getVisibility() == View.VISIBLE);
        assertEquals("Demo Farm Store", adapter().getItem(0).getSupply_name());
        // The two items of the first shop share one delivery list, while item 2011 forms the
        // second shop's group.
        assertEquals(2, adapter().getItem(0).getDelivery_list().get(0).getProduct_list().size());
        assertEquals("Tea Garden", adapter().getItem(1).getSupply_name());
        // 2 × 128.50 + 36.00 + 88.00 goods, 8.50 + 0.00 freight
        assertEquals("¥389.50", total());
        assertEquals("Demo User", text(R.id.name));
        assertEquals("13800000000", text(R.id.phone));
        // eggs (product 102) allow no invoice, so the order does not
        assertEquals(View.GONE, activity.findViewById(R.id.invoice_rel).getVisibility());
    }

    @Test
    public void signedOutGoesToSignInAndCloses() {
        // Signing out before open() makes the screen redirect while it is being created.
        AccountManager.getInstance().logout();
        open("1012", "1");
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(EmptyContentActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("com.app.lg4e.ui.fragment.login.LoginFragment", login.getStringExtra(EmptyContentActivity.EXTRA_FRAGMENT));
        // The confirm screen closes itself after starting sign-in, so the user does not return to
        // it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chosenAddressReloadsPreviewAndHeader() {
        open("1012", "1");
        waitFor(() -> "Demo User".equals(text(R.id.name)));
        activity.findViewById(R.id.dizhionclick).performClick();
        ChoiceAddress choice = follow(ChoiceAddress.class);
        // The current address id goes to the chooser so it can mark the one in use.
        assertEquals("1", choice.getIntent().getStringExtra("selectAddressID"));
        ListView list = choice.findViewById(R.id.shop_list);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Position 1 is the second address; the chooser finishes on the tap and its result is
        // returned with request code 1.
        list.performItemClick(null, 1, 1);
        assertTrue(choice.isFinishing());
        returnResult(choice, 1);
        waitFor(() -> "Demo Office".equals(text(R.id.name)));
        // The address line carries more than the street, so only its end is checked.
        assertTrue(text(R.id.dizhi).endsWith("8 Work Street"));
    }

    @Test
    public void pickupPointAndInvoiceReachTheSubmittedOrder() {
        open("1012", "1");
        waitFor(() -> adapter().getCount() == 1 && activity.findViewById(R.id.invoice_rel).getVisibility() == View.VISIBLE);
        ListView list = activity.findViewById(R.id.listview);
        // The row is built directly from the adapter for item 0; its controls still write to that
        // item, which the pickup check below relies on.
        View row = adapter().getView(0, null, list);
        RadioGroup logis = row.findViewById(R.id.shop_logis);
        // The second option of the delivery group is the one that shows the pickup selector.
        logis.getChildAt(1).performClick();
        View pickup = row.findViewById(R.id.shop_pickup);
        assertEquals(View.VISIBLE, pickup.getVisibility());
        pickup.performClick();
        Since since = follow(Since.class);
        // The same shop id 1 and delivery id 201 key the logtype and logtype_duid maps of the
        // submitted order.
        assertEquals("1", since.getIntent().getStringExtra("suid"));
        assertEquals("201", since.getIntent().getStringExtra("duid"));
        ListView points = since.findViewById(R.id.shop_list);
        waitFor(() -> points.getAdapter().getCount() == 2);
        points.performItemClick(null, 1, 1);
        // The pickup point returns with request code 3, and point 302 must be stored on the shop
        // group.
        returnResult(since, 3);
        assertEquals("302", adapter().getItem(0).getZiti().getUser_id());

        activity.findViewById(R.id.invoice_rel).performClick();
        // The first ListView in the invoice dialog; its entry 1 leads to the invoice form.
        findList(ShadowDialog.getLatestDialog()).performItemClick(null, 1, 1);
        EnterInvoiceActivity invoice = follow(EnterInvoiceActivity.class);
        ((EditText) invoice.findViewById(R.id.invoice_header)).setText("Demo Co");
        invoice.findViewById(R.id.invoice_save).performClick();
        // The invoice form returns with request code 4; the header type text must then change.
        returnResult(invoice, 4);
        assertEquals(activity.getString(R.string.kfp), text(R.id.invoice_type));

        submit();
        waitFor(() -> backend.list("shop_orders").size() == 1);
        JsonObject order = lastOrder();
        // The delivery choice and the pickup point land under shop "1" and delivery "201" in the
        // order.
        assertEquals("4", order.getAsJsonObject("logtype").getAsJsonObject("1").get("201").getAsString());
        assertEquals("302", order.getAsJsonObject("logtype_duid").getAsJsonObject("1").get("201").getAsString());
        assertEquals("Demo Co", order.get("invoice_header").getAsString());
        assertEquals("1", order.get("is_invoice").getAsString());
    }

    ListView findList(Dialog dialog) {
        // Searches the dialog's whole window, so the list is found however deeply its layout nests
        // it.
        return (ListView) findView(dialog.getWindow().getDecorView(), ListView.class);
    }

    /**
     * Depth-first search that returns the root itself when it matches, the first match among
     * children in order, or null if none matches.
     */
    View findView(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = findView(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    YouHuiQuanDialog chooseCoupon(int position) {
        // Opens the coupon dialog and idles so the fragment transaction commits and its view
        // exists before the lookup by tag "quan".
        activity.findViewById(R.id.rlQuan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        YouHuiQuanDialog dialog = (YouHuiQuanDialog) activity.getSupportFragmentManager().findFragmentByTag("quan");
        ListView list = dialog.getView().findViewById(R.id.quan_list);
        // Position 0 clears the coupon and position 1 selects the first one, as the totals below
        // show; the second idle lets the choice reach the header.
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void couponTakesItsAmountOffThenSubmitHandsTheFullTotalToAnUnpaidPayment() {
        open("1012", "1");
        waitFor(() -> activity.findViewById(R.id.rlQuan).getVisibility() == View.VISIBLE);
        // 128.50 + 8.50 freight
        assertEquals("¥137.00", total());
        YouHuiQuanDialog dialog = chooseCoupon(1);
        assertEquals(2, dialog.quanList.size());
        assertEquals("满100.00减20.00", text(R.id.tvQuanName));
        // The 20.00 coupon takes 137.00 down to 117.00.
        assertEquals("¥117.00", total());
        chooseCoupon(0);
        assertEquals("¥137.00", total());
        assertEquals(activity.getString(R.string.no_user_quan), text(R.id.tvQuanName));

        ((EditText) adapter().getView(0, null, activity.findViewById(R.id.listview)).findViewById(R.id.shop_note)).setText("ring twice");
        // The coupon is chosen again after being cleared, so the submitted total must reflect it.
        chooseCoupon(1);
        submit();
        // peek leaves the payment intent queued for follow() below.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        JsonObject order = lastOrder();
        assertEquals("117.00", order.get("total").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
        assertEquals("ring twice", order.getAsJsonObject("desc").get("1").getAsString());
        // Submitting must mark the coupon used and take the ordered unit off the stock of product
        // 101's second ext, which then reads 4.
        assertEquals(1, backend.list("shop_coupons").get(0).getAsJsonObject().get("used").getAsInt());
        assertEquals(4, product("101").getAsJsonArray("exts").get(1).getAsJsonObject().get("stock").getAsInt());
        assertTrue(activity.isFinishing());

        PaymentOptions payment = follow(PaymentOptions.class);
        assertEquals(order.get("order_no").getAsString(), payment.getIntent().getStringExtra(PaymentOptions.KEY_ORDER_NO));
        assertEquals("117.00", payment.getIntent().getStringExtra(PaymentOptions.KEY_TOTAL_MONEY));
        // The pay action must send a request through PaySdk for this order number and toast that
        // it is unpaid, while the order record stays unpaid.
        payment.findViewById(R.id.shop_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(payment.getString(R.string.shop_pay_unpaid), ShadowToast.getTextOfLatestToast());
        assertEquals(order.get("order_no").getAsString(), PaySdk.requests.get(PaySdk.requests.size() - 1));
        assertEquals("unpaid", lastOrder().get("status").getAsString());
    }

    @Test
    public void couponChosenBeforeAnotherAddressStaysInTheTotalHandedToPayment() {
        open("1012", "1");
        waitFor(() -> activity.findViewById(R.id.rlQuan).getVisibility() == View.VISIBLE && "Demo User".equals(text(R.id.name)));
        chooseCoupon(1);
        activity.findViewById(R.id.dizhionclick).performClick();
        ChoiceAddress choice = follow(ChoiceAddress.class);
        ListView list = choice.findViewById(R.id.shop_list);
        waitFor(() -> list.getAdapter().getCount() == 2);
        list.performItemClick(null, 1, 1);
        returnResult(choice, 1);
        waitFor(() -> "Demo Office".equals(text(R.id.name)));
        assertEquals("¥117.00", total());
        assertEquals("满100.00减20.00", text(R.id.tvQuanName));

        submit();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("117.00", lastOrder().get("total").getAsString());
        assertEquals("117.00", follow(PaymentOptions.class).getIntent().getStringExtra(PaymentOptions.KEY_TOTAL_MONEY));
    }

    @Test
    public void withoutAddressTheTipOpensAddressesSubmitOnlyToastsAndTheNewDefaultShows() {
        // Moves every address to user 2, so the signed-in user has none when the screen loads.
        backend.list("shop_addresses").getAsJsonArray().forEach(a -> a.getAsJsonObject().addProperty("user_id", 2));
        open("1012", "1");
        waitFor(() -> adapter().getCount() == 1 && ShadowDialog.getLatestDialog() != null);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult address = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.app.my.Address", address.intent.getComponent().getClassName());
        assertEquals(2, address.requestCode);

        // Submitting with no address only toasts; no order is written and no screen is started.
        submit();
        assertEquals(activity.getString(R.string.noaddress), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, backend.list("shop_orders").size());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // back from the address page with an address added: the default one is shown
        backend.list("shop_addresses").get(0).getAsJsonObject().addProperty("user_id", 1);
        // The result carries no data, so the screen must reload and pick the default address by
        // itself.
        activity.onActivityResult(2, Activity.RESULT_OK, null);
        waitFor(() -> "Demo User".equals(text(R.id.name)));
        assertTrue(text(R.id.dizhi).endsWith("1 Demo Road"));
    }

    /**
     * Finds a product record by id, throwing an AssertionError when it is absent so the test fails
     * with a clear message.
     */
    JsonObject product(String id) {
        for (com.google.gson.JsonElement p : backend.list("shop_products")) {
            if (id.equals(p.getAsJsonObject().get("product_id").getAsString())) {
                return p.getAsJsonObject();
            }
        }
        throw new AssertionError("no product " + id);
    }
}
