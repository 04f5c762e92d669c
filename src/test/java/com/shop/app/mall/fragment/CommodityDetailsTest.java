/*
 * Robolectric tests for the product detail screen, an activity that holds a detail fragment, run
 * against the test backend. They check what the detail shows, page switching and back handling,
 * favourites, the buy flow through the agreement dialog and the specification chooser, the cart,
 * the QR code and share actions, and links to the shop and list screens. Buying takes a fixed
 * order: buyAndAgree() opens and accepts the agreement, then choose() works the chooser, then
 * confirmAndSubmit() follows into the confirm screen. Static click state is shared across tests,
 * so ButterKnife debouncing is re-enabled before each one and ClickUtils.lastClick is reset before
 * each submit.
 */
package com.shop.app.mall.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.testing.BackendTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shop.app.mall.CommodityDetailsRenYang;
import com.shop.app.mall.CommodityList;
import com.shop.app.mall.ProductQRCodeActivity;
import com.shop.app.mall.StoreDetails;
import com.shop.app.mall.confirmorder.ConfirmOrderNewActivity;
import com.shop.app.mall.dialog.RenYangXieYiDialog;
import com.whnm.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.AccountManager;
import butterknife.internal.DebouncingOnClickListener;
import common.app.EmptyContentActivity;
import shop.mall.module.popup.spec.SpecPopup;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CommodityDetailsTest extends BackendTest {

    /**
     * Set by open(), which every test calls first; next() and the helpers read it.
     */
    CommodityDetailsRenYang activity;

    /** ButterKnife's click debouncing is static; a click of an earlier test may have left it off. */
    @Before
    public void enableClicks() throws Exception {
        // The field is private and static, so it is made accessible by reflection and set with a
        // null instance.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Taps a view, then lets the main thread run (which re-enables debounced clicks). */
    void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    CommodityDetailsFragmentRenYang open(String productId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailsRenYang.class).putExtra("productId", productId);
        activity = Robolectric.buildActivity(CommodityDetailsRenYang.class, intent).setup().get();
        // detailFragment stays null when the screen closes at once, as with a blank id, so there
        // is nothing to wait for; otherwise the shop's product count is the last text filled in.
        if (activity.detailFragment != null) {
            waitFor(() -> activity.detailFragment.busineeProductCount.getText().length() > 0);
        }
        return activity.detailFragment;
    }

    /** The rules text the detail got from the rules answer (empty until that answer came). */
    String rulesUrl(CommodityDetailsFragmentRenYang fragment) {
        try {
            // rulesUrl is private; reflective failures are rethrown unchecked so the method can be
            // used inside waitFor lambdas.
            Field rules = CommodityDetailsFragmentRenYang.class.getDeclaredField("rulesUrl");
            rules.setAccessible(true);
            return (String) rules.get(fragment);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    String text(View view) {
        return ((TextView) view).getText().toString();
    }

    Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks the buy button and agrees to the adoption agreement. */
    void buyAndAgree() {
        // The agreement dialog is added as a fragment, so its view exists only after the wait
        // finds the "renyang" tag.
        activity.buyView.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("renyang") != null);
        RenYangXieYiDialog dialog = (RenYangXieYiDialog) activity.getSupportFragmentManager().findFragmentByTag("renyang");
        dialog.getView().findViewById(R.id.renyang_agree).performClick();
    }

    /** In the open specification chooser, taps the values of those names and confirms. */
    void choose(CommodityDetailsFragmentRenYang fragment, String... values) {
        // Products with a normal chooser use specDialog; wholesale products have none and use
        // specPicker instead.
        SpecPopup chooser = fragment.specDialog != null ? fragment.specDialog : fragment.specPicker;
        View content = chooser.contentView;
        assertTrue(chooser.popupWindow.isShowing());
        for (String value : values) {
            View item = findText(content, value);
            // A value absent from the chooser leaves findText returning null, and the tap fails
            // with a NullPointerException.
            item.performClick();
        }
        // One plus tap raises the amount from 1 to 2, which is why the confirm intents carry nums
        // "2".
        content.findViewById(R.id.spec_plus).performClick();
        content.findViewById(R.id.spec_confirm).performClick();
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly, or null if
     * none does.
     */
    View findText(View root, String text) {
        if (root instanceof TextView && text.equals(text(root))) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void detailShowsProductShopRulesAndSwitchesPages() {
        CommodityDetailsFragmentRenYang fragment = open("101");
        assertEquals("Adopted Lamb Share", text(fragment.productName));
        assertEquals("¥120.00", text(fragment.productPrice));
        // The detail shows the product's stock of 17, while the chooser shows the stock of each
        // item.
        assertEquals(activity.getString(R.string.mall_kucun) + ":17", text(fragment.productStock));
        assertEquals("5kg Whole", text(fragment.xuanzeguige));
        assertEquals("Demo Farm Store", text(fragment.businessName));
        assertEquals("3", text(fragment.busineeProductCount));
        assertEquals("2", text(fragment.busineeProductNew));
        assertEquals("36", text(fragment.busineeCollectionNum));
        assertEquals(2, fragment.pingjiaList.getAdapter().getCount());
        // Recommendations and rules arrive in separate answers, so each is waited for on its own.
        waitFor(() -> fragment.zgtuijian.getAdapter().getCount() == 2);
        waitFor(() -> !rulesUrl(fragment).isEmpty());
        fragment.guize.performClick();
        assertEquals("Delivered within 7 days.", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));
        assertEquals("1:11;2:21", activity.specValue);

        // The idle inside click() lets the debounced listener re-enable; the reviews page is page
        // 2 and hides the detail layout.
        click(fragment.pingjia);
        assertEquals(2, activity.currentPage);
        assertEquals(View.GONE, activity.detailParentLayout.getVisibility());
        // The first back returns to page 0; only a second back finishes the screen.
        activity.onBackPressed();
        assertEquals(0, activity.currentPage);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blankProductIdToastsAndClosesWithoutLoading() {
        // A blank id yields no fragment; the screen toasts and finishes without loading.
        assertNull(open(" "));
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.mall_137), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteTogglesOnServerAndIcon() {
        open("101");
        // Each tap flips the favourite on the server, in productDetail and in the icon; two taps
        // return to no favourites.
        activity.collectionLayout.performClick();
        waitFor(() -> activity.productDetail.getIsFavorite() == 1);
        assertEquals(1, backend.list("shop_favorites").size());
        assertEquals(R.drawable.product_detail_top_more_collectioned, shadowOf(activity.collectionImage.getDrawable()).getCreatedFromResId());

        activity.collectionLayout.performClick();
        waitFor(() -> activity.productDetail.getIsFavorite() == 0);
        assertEquals(0, backend.list("shop_favorites").size());
        assertEquals(R.drawable.product_detail_top_more_collection, shadowOf(activity.collectionImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void favouriteSignedOutGoesToSignIn() {
        open("101");
        // Signed out after loading, the favourite tap must open sign-in and write nothing.
        AccountManager.getInstance().logout();
        activity.collectionLayout.performClick();
        Intent login = next();
        assertEquals(EmptyContentActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("com.app.lg4e.ui.fragment.login.LoginFragment", login.getStringExtra(EmptyContentActivity.EXTRA_FRAGMENT));
        assertEquals(0, backend.list("shop_favorites").size());
    }

    @Test
    public void buyAsksAgreementThenSpecThenOpensConfirmWithChosenItem() {
        CommodityDetailsFragmentRenYang fragment = open("101");
        buyAndAgree();
        // Choosing 10kg and Sliced with one plus tap must confirm ext 1014 with amount 2 and
        // update the chosen text.
        choose(fragment, "10kg", "Sliced");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent confirm = next();
        assertEquals(ConfirmOrderNewActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("1014", confirm.getStringExtra("ext_ids"));
        assertEquals("2", confirm.getStringExtra("nums"));
        assertEquals(0, confirm.getIntExtra("type", -1));
        assertEquals("10kg Sliced", text(fragment.xuanzeguige));
    }

    @Test
    public void chooserShowsTheChosenItemsPriceAndStockAndCapsTheAmountByIt() {
        CommodityDetailsFragmentRenYang fragment = open("101");
        buyAndAgree();
        View content = fragment.specDialog.contentView;
        // The stock suffix starts with two spaces, as the chooser puts it after the price.
        String stock = "  " + activity.getString(R.string.mall_kucun) + ":";
        assertEquals("¥120.00" + stock + "10", text(content.findViewById(R.id.spec_price)));
        findText(content, "Sliced").performClick();
        // Sliced changes the price to 128.50 and the stock to 5.
        assertEquals("¥128.50" + stock + "5", text(content.findViewById(R.id.spec_price)));
        // Six plus taps from 1 would give 7, but the amount stops at the stock of 5.
        for (int i = 0; i < 6; i++) {
            content.findViewById(R.id.spec_plus).performClick();
        }
        assertEquals("5", text(content.findViewById(R.id.spec_num)));
        findText(content, "10kg").performClick();
        // 10kg brings the stock to 2, so the amount of 5 is cut to 2.
        assertEquals("¥240.00" + stock + "2", text(content.findViewById(R.id.spec_price)));
        assertEquals("2", text(content.findViewById(R.id.spec_num)));
        content.findViewById(R.id.spec_confirm).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent confirm = next();
        assertEquals("1014", confirm.getStringExtra("ext_ids"));
        assertEquals("2", confirm.getStringExtra("nums"));
    }

    @Test
    public void wholesaleShowsPriceTiersAndBuysThroughItsPicker() {
        CommodityDetailsFragmentRenYang fragment = open("202");
        // The wholesale product shows two price tiers and no specDialog, so buying uses the
        // picker.
        assertEquals(View.VISIBLE, fragment.caigouLin2.getVisibility());
        assertEquals(2, fragment.caigouPrices.getAdapter().getCount());
        assertEquals(2, fragment.caigouTitlelin.getAdapter().getItemCount());
        assertNull(fragment.specDialog);
        buyAndAgree();
        // The 50 eggs item is ext 2022, ordered with amount 2.
        choose(fragment, "50 eggs");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent confirm = next();
        assertEquals(ConfirmOrderNewActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("2022", confirm.getStringExtra("ext_ids"));
        assertEquals("2", confirm.getStringExtra("nums"));
    }

    /** Opens the confirm screen that the detail started, checks its total and submits it; returns the order. */
    JsonObject confirmAndSubmit(String total) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Builds the confirm screen from the intent the detail started, taking it off the queue.
        ConfirmOrderNewActivity confirm = Robolectric.buildActivity(ConfirmOrderNewActivity.class, next()).setup().get();
        waitFor(() -> text(confirm.findViewById(R.id.allmoney)).length() > 0);
        assertEquals(total, text(confirm.findViewById(R.id.biaozhi)) + text(confirm.findViewById(R.id.allmoney)) + text(confirm.findViewById(R.id.xiaoshu)));
        lib.base.utils.ClickUtils.lastClick = 0;
        confirm.findViewById(R.id.go).performClick();
        waitFor(confirm::isFinishing);
        // substring(1) drops the leading "¥", so the payment total is compared as a plain number.
        assertEquals(total.substring(1), next().getStringExtra(common.app.mall.PaymentOptions.KEY_TOTAL_MONEY));
        return backend.list("shop_orders").get(backend.list("shop_orders").size() - 1).getAsJsonObject();
    }

    @Test
    public void groupBuyAndSeckillAreOrderedAtTheirPromotionPrice() {
        // 发起拼团: two boxes at the group price 79.00, Tea Garden sends for free
        CommodityDetailsFragmentRenYang fragment = open("201");
        assertEquals("¥79.00", text(fragment.activityProductPrice));
        // 单独购买 first, its chooser closed unused
        activity.addCartView.performClick();
        // Back closes the chooser opened by add-to-cart, so buying must still go through the
        // agreement again.
        activity.onBackPressed();
        buyAndAgree();
        choose(fragment, "250g");
        // 2 × 79.00 = 158.00 with no freight, which must be the order total too.
        assertEquals("158.00", confirmAndSubmit("¥158.00").get("total").getAsString());

        // a seckill: 41.60 instead of 56.00
        fragment = open("303");
        assertEquals("¥41.60", text(fragment.activityProductPrice));
        buyAndAgree();
        // With no values given, choose() only raises the amount and confirms the preselected item:
        // 2 × 41.60 = 83.20.
        choose(fragment);
        assertEquals("83.20", confirmAndSubmit("¥83.20").get("total").getAsString());
    }

    @Test
    public void scoreProductWithoutCashPriceShowsItsScore() {
        CommodityDetailsFragmentRenYang fragment = open("203");
        // With no cash price the price view shows the score label and 100.00.
        assertEquals(activity.getString(R.string.mall_sorce) + "100.00", text(fragment.productPrice));
    }

    @Test
    public void buyWithoutStockOnlyToasts() {
        open("103");
        // Product 103 has no stock: agreeing only toasts, starts nothing and the add-to-cart
        // button is hidden.
        buyAndAgree();
        assertEquals(activity.getString(R.string.mall_nokucun), ShadowToast.getTextOfLatestToast());
        assertNull(next());
        assertEquals(View.GONE, activity.addCartView.getVisibility());
    }

    @Test
    public void addToCartPutsChosenItemInServerCart() {
        CommodityDetailsFragmentRenYang fragment = open("101");
        activity.addCartView.performClick();
        choose(fragment, "5kg", "Sliced");
        // The success toast marks the end of the cart request.
        waitFor(() -> activity.getString(R.string.mall_173).equals(ShadowToast.getTextOfLatestToast()));
        // The loop keeps the last line for ext 1012; if none exists, line stays null and the get
        // below fails.
        JsonObject line = null;
        for (JsonElement e : backend.list("shop_cart")) {
            if (e.getAsJsonObject().get("product_ext_id").getAsString().equals("1012")) {
                line = e.getAsJsonObject();
            }
        }
        assertEquals(2, line.get("num").getAsInt());
        assertEquals(1, line.get("user_id").getAsInt());
    }

    @Test
    public void addToCartBeyondStockShowsRefusal() {
        CommodityDetailsFragmentRenYang fragment = open("101");
        activity.addCartView.performClick();
        choose(fragment, "10kg", "Whole");
        // Waits for either toast so a wrong reply fails on the assert rather than by timeout.
        waitFor(() -> "请选择商品规格".equals(ShadowToast.getTextOfLatestToast()) || "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        // The refused add must leave the cart at one line.
        assertEquals(1, backend.list("shop_cart").size());
    }

    @Test
    public void qrCodeScreenShowsTheProductAndItsLinkAsAReadableQrCode() {
        CommodityDetailsFragmentRenYang fragment = open("101");
        // The more button opens a popup window, read from the application shadow as the latest
        // one.
        click(fragment.column);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.more_qrcode).performClick();
        ProductQRCodeActivity qr = Robolectric.buildActivity(ProductQRCodeActivity.class, next()).setup().get();
        // The QR screen shows name, price without the symbol and shop name on separate lines.
        assertEquals("Adopted Lamb Share\n120.00\nDemo Farm Store", text(qr.findViewById(R.id.shop_text)));
        android.widget.ImageView image = qr.findViewById(R.id.shop_qrcode);
        assertEquals(View.VISIBLE, image.getVisibility());
        // Decoding the shown bitmap back to "product/101" proves the image is a readable code for
        // the product link.
        assertEquals("product/101", lib.common.base.scan.qrcode.QrCodeUtils.decode(qr, ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap()));
    }

    @Test
    public void shareMoreMenuShopAndCountsOpenTheirScreens() {
        CommodityDetailsFragmentRenYang fragment = open("101");
        // Grants storage permission before the share tap, so the test exercises the path where it
        // is already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(fragment.productShare);
        // The started intent is a chooser that carries the share intent in EXTRA_INTENT, whose
        // text must end with the product's web path.
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/wap/#/product/detail?id=101"));

        click(fragment.column);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.more_qrcode).performClick();
        Intent qr = next();
        assertEquals(ProductQRCodeActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals("Adopted Lamb Share", qr.getStringExtra("productName"));
        assertEquals("product/101", qr.getStringExtra("qrcodeUrl"));
        assertEquals("Demo Farm Store", qr.getStringExtra("businessName"));

        click(fragment.businessName);
        Intent store = next();
        assertEquals(StoreDetails.class.getName(), store.getComponent().getClassName());
        assertEquals("1", store.getStringExtra("shopId"));

        // The new-products count opens the list with uid 1 and recommend 4, the extras the list
        // filters on for a shop's new products.
        click(fragment.busineeProductNewLin);
        Intent list = next();
        assertEquals(CommodityList.class.getName(), list.getComponent().getClassName());
        assertEquals("1", list.getStringExtra("uid"));
        assertEquals("4", list.getStringExtra("recommend"));
    }
}
