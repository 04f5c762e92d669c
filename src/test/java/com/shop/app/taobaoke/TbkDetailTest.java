/*
 * Robolectric tests that drive the product detail screen and the share screen against the test
 * backend. Every test starts from `detailOfCheapest`, which opens the category 11 product list,
 * sorts it by price and taps the first row, so each test gets the same detail intent. `share` goes
 * one step further and opens the share screen from that detail. The tests wait on asynchronous
 * answers through `waitFor`, and read favourites, ad zones and routes on the backend that
 * `BackendTest` provides.
 */
package com.shop.app.taobaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.testing.BackendTest;
import com.shop.app.taobaoke.malltab.CommodityListTbk;
import com.shop.app.taobaoke.malltab.ShareDetails;
import com.shop.app.taobaoke.malltab.TBKProductDetails;
import com.shop.app.taobaoke.malltab.bean.Small_images;
import com.whnm.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import backend.Backend;

import common.app.base.model.http.config.HttpMethods;
import common.app.my.VideoDetailActivity;
import common.app.my.WebHor;
import common.app.ui.view.NoScrollListView;

@RunWith(RobolectricTestRunner.class)
public class TbkDetailTest extends BackendTest {

    /** The detail intent the product list gives its first row (the cheapest of category 11). */
    Intent detailOfCheapest() {
        // An empty keyword with category "11" and no search flag makes the list load category 11
        // as it would normally appear, which gives eight products.
        Intent intent = TbkListTest.keyword(CommodityListTbk.class, "", "11", false);
        CommodityListTbk list = Robolectric.buildActivity(CommodityListTbk.class, intent).setup().get();
        ListView rows = list.findViewById(R.id.list_view);
        // Waiting for the full first page matters because a sort click made before it arrives
        // could be overtaken by the first page's answer.
        waitFor(() -> rows.getAdapter().getCount() == 8);
        // The price sort starts at low to high, so the wait on the next line ends only when the
        // cheapest product heads the list.
        list.findViewById(R.id.top_text4_lin).performClick();
        waitFor(() -> TbkListTest.titles(rows).get(0).equals("无线鼠标 静音"));
        // The row view is built straight from the adapter, because Robolectric does not lay out
        // the ListView's children; clicking its product area makes the list start the detail
        // screen.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.chanpin).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    /**
     * Finds a TextView under the given root and returns its text as a plain String, for comparing
     * against expected strings.
     */
    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheProductYouLikeAndOpensBuyShareAndVideo() {
        Intent intent = detailOfCheapest();
        TBKProductDetails detail = Robolectric.buildActivity(TBKProductDetails.class, intent).setup().get();
        View root = detail.getWindow().getDecorView();
        assertEquals("无线鼠标 静音", text(root, R.id.titleTextView));
        // The coupon price 38.90 is the original price 43.90 minus the coupon of 5 shown in the
        // two lines below.
        assertEquals("38.90", text(root, R.id.priceTextView));
        assertEquals("￥43.90", text(root, R.id.huaxianTextView));
        assertEquals("月销：5582", text(root, R.id.yuexiaoTextView));
        assertEquals("5", text(root, R.id.quanTextView));
        assertEquals("抢券￥5", text(root, R.id.gouwucheTextView));
        // Three banner pages match the three small images that the share test later counts in
        // `imageBeans`.
        assertEquals(3, detail.bannerView.pager.getAdapter().getCount());
        // This product has no video, so the play button stays hidden; the video cases further down
        // show it instead.
        assertEquals(View.GONE, detail.findViewById(R.id.videoImageView).getVisibility());
        NoScrollListView like = detail.findViewById(R.id.listview);
        // The "you may like" list loads separately after the screen is set up, so the test waits
        // for its eight rows before going on.
        waitFor(() -> like.getAdapter() != null && like.getAdapter().getCount() == 8);

        // Buy opens the coupon page through the trade SDK stand-in, in the web screen.
        detail.findViewById(R.id.gouwucheTextView).performClick();
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebHor.class.getName(), buy.getComponent().getClassName());
        // The buy link comes straight from the list's intent extra `coupon_click_url`, passed
        // unchanged as the web screen's `url`.
        assertEquals(intent.getStringExtra("coupon_click_url"), buy.getStringExtra("url"));

        detail.findViewById(R.id.fenxiangTextView).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShareDetails.class.getName(), share.getComponent().getClassName());
        // The share screen is keyed by the same `num_iid` and also receives the title and coupon
        // price, which it later uses for the clipboard text.
        assertEquals(intent.getStringExtra("num_iid"), share.getStringExtra("num_iid"));
        assertEquals("无线鼠标 静音", share.getStringExtra("title"));
        assertEquals("38.90", share.getStringExtra("coupon_final_price"));

        // A blank product id toasts and closes.
        Intent blank = new Intent(RuntimeEnvironment.getApplication(), TBKProductDetails.class).putExtra("num_iid", " ");
        TBKProductDetails closed = Robolectric.buildActivity(TBKProductDetails.class, blank).setup().get();
        assertTrue(closed.isFinishing());
        assertEquals(closed.getString(R.string.tbkmal_string_85), ShadowToast.getTextOfLatestToast());

        // A video product without small images (as the home lists open it), or with an empty list
        // of them, plays its video.
        Small_images none = new Small_images();
        none.string = new ArrayList<>();
        // The same checks run twice, once with no `small_images` extra and once with an empty
        // list, so that neither case keeps the video button hidden.
        for (Small_images images : new Small_images[]{null, none}) {
            Intent video = new Intent(RuntimeEnvironment.getApplication(), TBKProductDetails.class)
                    .putExtra("num_iid", "1").putExtra("text1", "v").putExtra("video", "https://video.example/1.mp4")
                    .putExtra("pict_url", "https://img.example/1.jpg").putExtra("small_images", images);
            TBKProductDetails player = Robolectric.buildActivity(TBKProductDetails.class, video).setup().get();
            assertEquals(View.VISIBLE, player.findViewById(R.id.videoImageView).getVisibility());
            player.findViewById(R.id.videoImageView).performClick();
            Intent play = shadowOf(player).getNextStartedActivity();
            assertEquals(VideoDetailActivity.class.getName(), play.getComponent().getClassName());
            assertEquals("https://video.example/1.mp4", play.getStringExtra("videoUrl"));
            // The player receives the video address and also the product picture, under
            // `imageUrl`.
            assertEquals("https://img.example/1.jpg", play.getStringExtra("imageUrl"));
        }
    }

    @Test
    public void favouriteTogglesOnTheServerAndTheDetailFollows() {
        Intent intent = detailOfCheapest();
        TBKProductDetails detail = Robolectric.buildActivity(TBKProductDetails.class, intent).setup().get();
        detail.findViewById(R.id.product_collection).performClick();
        // The favourite goes to the server first: one record appears in `tbk_favorites` before the
        // label changes.
        waitFor(() -> backend.list("tbk_favorites").size() == 1);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.shoucangTextView).equals(detail.getString(R.string.tbkmal_string_90)));

        // A second detail screen, built from the same intent, shows that the favourite state is
        // read back from the server when the screen opens, not kept in the first activity.
        TBKProductDetails again = Robolectric.buildActivity(TBKProductDetails.class, intent).setup().get();
        waitFor(() -> text(again.getWindow().getDecorView(), R.id.shoucangTextView).equals(again.getString(R.string.tbkmal_string_87)));
        again.findViewById(R.id.product_collection).performClick();
        // Tapping again on the new screen deletes the server record, and the label then moves to
        // the string used for a removed favourite.
        waitFor(() -> backend.list("tbk_favorites").size() == 0);
        waitFor(() -> text(again.getWindow().getDecorView(), R.id.shoucangTextView).equals(again.getString(R.string.tbkmal_string_91)));
    }

    ShareDetails share(Intent detailIntent) {
        TBKProductDetails detail = Robolectric.buildActivity(TBKProductDetails.class, detailIntent).setup().get();
        detail.findViewById(R.id.fenxiangTextView).performClick();
        // The intent the detail screen started is used to build the share screen, so the share
        // screen gets exactly the extras the detail gave it.
        return Robolectric.buildActivity(ShareDetails.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    @Test
    public void shareShowsTokenCopiesItAndOpensAuthorisation() {
        ShareDetails share = share(detailOfCheapest());
        View root = share.getWindow().getDecorView();
        // The token and the authorisation address come back from separate asynchronous calls, so
        // the test waits for both.
        waitFor(() -> share.koulingBean != null && share.webUrl != null);
        String pwd = share.koulingBean.getPwd();
        // The token is only checked against its form (letters and digits between two yuan signs)
        // because the backend creates its value.
        assertTrue(pwd, pwd.matches("￥[0-9A-Z]+￥"));
        assertEquals("复制这条信息" + pwd + "，", text(root, R.id.koulingTextView1));
        // 38.90 at 9.3%.
        assertEquals("预估收益：3.62", text(root, R.id.yuguTextView));
        assertEquals(3, share.imageBeans.size());

        share.findViewById(R.id.koulingTextView).performClick();
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text puts together the title, the original price, the coupon price and the
        // token sentence shown on screen, one per line.
        assertEquals("无线鼠标 静音\n【在售价】43.90元\n【券后价】38.90元\n复制这条信息" + pwd + "，\n打开【手机淘宝】即可查看",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Not authorised yet: "open" confirms, then opens the authorisation page.
        assertEquals(View.VISIBLE, share.findViewById(R.id.kaitongTextView).getVisibility());
        // The authorisation address is built on `HttpMethods.BASE_SITE` and carries the device
        // value in its query.
        assertEquals(HttpMethods.BASE_SITE + "/wap/#/tbk/auth?device=demo-token", share.webUrl);
        share.findViewById(R.id.kaitongTextView).performClick();
        // The open button first shows a confirmation dialog, and only its confirm button starts
        // the web screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tbk_dialog_confirm).performClick();
        Intent auth = shadowOf(share).getNextStartedActivity();
        assertEquals(WebHor.class.getName(), auth.getComponent().getClassName());
        assertEquals(share.webUrl, auth.getStringExtra("url"));

        // Share hands the picked grid image to the share sheet; the rules open their dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Picks the third grid image (position 2), which then replaces the product picture in the
        // shared text.
        share.gridView.performItemClick(null, 2, 2);
        share.findViewById(R.id.fenxiangTextView).performClick();
        // `getNextStartedActivity` returns the chooser, and the actual send intent is inside it
        // under `Intent.EXTRA_INTENT`.
        Intent sheet = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("无线鼠标 静音\n" + share.imageBeans.get(2).getImg(), sheet.getStringExtra(Intent.EXTRA_TEXT));
        share.findViewById(R.id.guizeTextView).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void shareBeforeTheTokenUsesTheProductImageAndAuthorisedUsersSeeNoOpen() throws Exception {
        Intent detailIntent = detailOfCheapest();
        // Giving user 10086 an ad zone marks that user as authorised, so the token answer later
        // hides the open button.
        backend.state.getAsJsonObject("tbk_adzones").addProperty("10086", "mm_88");
        CountDownLatch tokenMayGo = new CountDownLatch(1);
        Backend.Endpoint kouLing = backend.routes.get("tbk/share/KouLing");
        // Swaps in a route that waits on the latch before calling the real one, so the token stays
        // pending for as long as the test wants.
        backend.routes.put("tbk/share/KouLing", call -> {
            try {
                tokenMayGo.await();
            } catch (InterruptedException e) {
                // Turns the checked interruption into an unchecked one, since the route lambda
                // cannot throw checked exceptions.
                throw new IllegalStateException(e);
            }
            return kouLing.handle(call);
        });
        ShareDetails share = share(detailIntent);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        share.findViewById(R.id.fenxiangTextView).performClick();
        Intent sheet = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // While the token is pending there is no grid image to pick, so the shared text falls back
        // to the product picture from the detail intent.
        assertEquals("无线鼠标 静音\n" + detailIntent.getStringExtra("pict_url"), sheet.getStringExtra(Intent.EXTRA_TEXT));

        // Letting the token request go shows how the screen looks for an authorised user once the
        // answer arrives.
        tokenMayGo.countDown();
        waitFor(() -> share.koulingBean != null);
        assertEquals(View.GONE, share.findViewById(R.id.kaitongTextView).getVisibility());
        // An authorised user gets no authorisation address, so `webUrl` stays null.
        assertEquals(null, share.webUrl);
    }
}
