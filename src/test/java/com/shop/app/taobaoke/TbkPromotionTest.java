/*
 * Checks the promotion screens and two helpers under Robolectric: the help popup, web links and
 * collection entry of PromotionActivity, the apply button of BuyPromotionActivity, HomeListTbk
 * rows for a signed-out user, and how DescImageAdapter sizes images. Each test builds its activity
 * with setup() and drives it by clicking views by id. It reads started intents and popups back
 * from Robolectric shadows instead of running the screens they would open.
 */
package com.shop.app.taobaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.testing.BackendTest;
import com.shop.app.taobaoke.malltab.TBKProductDetails;
import com.shop.app.taobaoke.malltab.bean.YunDuodetailsDescBean;
import com.shop.app.taobaoke.malltab.homelisttbk.HomeListTbk;
import com.shop.app.taobaoke.tbkbasemall.Collectiontbk;
import com.shop.app.taobaoke.tuiguan.BuyPromotionActivity;
import com.shop.app.taobaoke.tuiguan.PromotionActivity;
import com.whnm.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.core.AccountManager;
import app.search.adapter.DescImageAdapter;
import common.app.EmptyContentActivity;
import common.app.base.model.http.config.HttpMethods;
import common.app.my.WebHor;

@RunWith(RobolectricTestRunner.class)
public class TbkPromotionTest extends BackendTest {

    @Test
    public void promotionHelpPagesAndCollectionTabs() {
        PromotionActivity promotion = Robolectric.buildActivity(PromotionActivity.class).setup().get();
        promotion.findViewById(R.id.tv_yugushouru).performClick();
        // The application shadow returns the last popup shown anywhere in the app, which here is
        // the help popup just opened.
        PopupWindow help = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(help.isShowing());
        help.getContentView().findViewById(R.id.tv_cancle).performClick();
        assertFalse(help.isShowing());

        promotion.findViewById(R.id.tv_tg_guize).performClick();
        Intent rules = shadowOf(promotion).getNextStartedActivity();
        assertEquals(WebHor.class.getName(), rules.getComponent().getClassName());
        // The rules page URL is built on HttpMethods.BASE_SITE, with the signed-in user's token as
        // its device parameter.
        assertEquals(HttpMethods.BASE_SITE + "/wap/#/help?device=demo-token", rules.getStringExtra("url"));
        promotion.findViewById(R.id.lin_dingdan).performClick();
        assertEquals(HttpMethods.BASE_SITE + "/wap/#/tbk/order?device=demo-token",
                shadowOf(promotion).getNextStartedActivity().getStringExtra("url"));

        promotion.findViewById(R.id.shoucangLinearLayouts).performClick();
        Intent collection = shadowOf(promotion).getNextStartedActivity();
        // The collection screen is built from the very intent the promotion screen started, so any
        // extras it carries reach Collectiontbk.
        Collectiontbk tabs = Robolectric.buildActivity(Collectiontbk.class, collection).setup().get();
        ViewPager pager = tabs.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // Tapping the second label moves the pager to index 1 and turns that label white.
        tabs.findViewById(R.id.tv_guid2).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(tabs.getResources().getColor(R.color.white), ((TextView) tabs.findViewById(R.id.tv_guid2)).getCurrentTextColor());

        promotion.findViewById(R.id.iv_return_left).performClick();
        assertTrue(promotion.isFinishing());
    }

    @Test
    public void applyButtonActsOnlyOnAKnownState() {
        BuyPromotionActivity apply = Robolectric.buildActivity(BuyPromotionActivity.class).setup().get();
        // With applyState as the screen sets it, the click leaves the screen open; only once
        // applyState is 1 does the same click finish it.
        apply.findViewById(R.id.btn_shenqing).performClick();
        assertFalse(apply.isFinishing());
        apply.applyState = 1;
        apply.findViewById(R.id.btn_shenqing).performClick();
        assertTrue(apply.isFinishing());
    }

    @Test
    public void rowsCopyTheTitleAndSendSignedOutUsersToSignIn() {
        // Signing out first makes the row click below take the signed-out path.
        AccountManager.getInstance().logout();
        // The fromActivity and params extras choose the list the screen loads; for type=16 the
        // backend answers with eight rows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeListTbk.class)
                .putExtra("fromActivity", "productlists").putExtra("params", "type=16");
        HomeListTbk screen = Robolectric.buildActivity(HomeListTbk.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter().getCount() == 8);
        View row = list.getAdapter().getView(0, null, list);
        // A long press on the name copies that name to the clipboard, which is read back as the
        // first item of the primary clip.
        row.findViewById(R.id.product_name).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(((TextView) row.findViewById(R.id.product_name)).getText().toString(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        row.findViewById(R.id.chanpin).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(EmptyContentActivity.class.getName(), next.getComponent().getClassName());
        // Sign-in opens as EmptyContentActivity hosting the fragment whose class name comes in
        // EXTRA_FRAGMENT.
        assertEquals("com.app.lg4e.ui.fragment.login.LoginFragment", next.getStringExtra(EmptyContentActivity.EXTRA_FRAGMENT));
    }

    /**
     * Builds an image entry with only its pixel size set, which is all the sizing check below
     * needs.
     */
    static YunDuodetailsDescBean.ImgList image(int width, int height) {
        YunDuodetailsDescBean.ImgList image = new YunDuodetailsDescBean.ImgList();
        image.width = width;
        image.height = height;
        return image;
    }

    @Test
    public void descriptionImagesTakeTheScreenWidthKeepingTheirRatio() {
        Context context = RuntimeEnvironment.getApplication();
        // With a width of 1080 each height is scaled by 1080 / image width: 1000 × 1080 / 2160 =
        // 500 and 800 × 1080 / 540 = 1600, so narrow images are scaled up as well as down.
        DescImageAdapter adapter = new DescImageAdapter(context, Arrays.asList(image(2160, 1000), image(540, 800)), 1080);
        LinearLayout parent = new LinearLayout(context);
        assertEquals(500, adapter.getView(0, null, parent).findViewById(R.id.img).getLayoutParams().height);
        assertEquals(1600, adapter.getView(1, null, parent).findViewById(R.id.img).getLayoutParams().height);
    }
}
