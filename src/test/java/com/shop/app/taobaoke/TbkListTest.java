/*
 * Robolectric tests for the product list, the home list and the brand list, run against the test
 * backend. Helper methods build the keyword intent the list screens read, read titles from any of
 * the three item types, click and wait for a given first title, and wrap a backend route so that
 * it logs page numbers and refuses one chosen call. The tests check sorting, filtering, switching
 * between list and grid, paging up to the end, asking again for a page that failed, moving to
 * another screen when a result is empty, and what a product tap does when signed out and when
 * signed in. `TbkDetailTest` reuses `keyword` and `titles` to reach the detail screen.
 */
package com.shop.app.taobaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.testing.BackendTest;
import com.shop.app.taobaoke.malltab.BrandActivity;
import com.shop.app.taobaoke.malltab.CommodityListTbk;
import com.shop.app.taobaoke.malltab.TBKProductDetails;
import com.shop.app.taobaoke.malltab.bean.BrandBean;
import com.shop.app.taobaoke.malltab.bean.HomeListBean;
import com.shop.app.taobaoke.malltab.homelisttbk.HomeListTbk;
import com.shop.app.taobaoke.tbkbasemall.model.ProductEntity;
import com.whnm.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.AccountManager;
import backend.Backend;
import common.app.EmptyContentActivity;
import common.app.ui.view.PullToRefreshLayout;

@RunWith(RobolectricTestRunner.class)
public class TbkListTest extends BackendTest {

    /**
     * Builds the intent that both list screens accept; `fromActivity` "keyword" tells them to read
     * `keyword`, `cid` and `isToSearch`, and an empty keyword and cid ask for every product.
     */
    static Intent keyword(Class<?> screen, String keyword, String cid, boolean isToSearch) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("fromActivity", "keyword");
        intent.putExtra("keyword", keyword);
        intent.putExtra("cid", cid);
        intent.putExtra("isToSearch", isToSearch);
        return intent;
    }

    /** Titles shown by a list of products of either kind. */
    /** Records the page that each call of the route asks for; the call numbered failing is refused. */
    List<String> pagesRefusingCall(String route, int failing) {
        // The list is returned right away and filled in by the backend thread as calls arrive, so
        // tests read it only after a `waitFor`.
        List<String> pages = new ArrayList<>();
        // Keeps the route's current handler, so calls that are not refused still get the backend's
        // real answer.
        Backend.Endpoint real = backend.routes.get(route);
        backend.routes.put(route, call -> {
            pages.add(call.param("page"));
            // Counting starts at one, so `failing` 2 refuses the second call whatever page that
            // call asks for.
            if (pages.size() == failing) {
                throw new Backend.Refusal("网络繁忙");
            }
            return real.handle(call);
        });
        return pages;
    }

    static List<String> titles(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Product lists hold `ProductEntity`, brand lists hold `BrandBean`, and anything else
            // is cast to a home list item, so an unknown type here throws ClassCastException.
            out.add(item instanceof ProductEntity ? ((ProductEntity) item).getTitle()
                    : item instanceof BrandBean ? ((BrandBean) item).getName()
                    : ((HomeListBean.HomeListDataBean) item).getItemtitle());
        }
        return out;
    }

    /** Clicks and waits for the list's first title to become the one given. */
    static void clickFor(Activity screen, int id, AdapterView<?> list, String first) {
        screen.findViewById(id).performClick();
        // Checking for an empty list first stops `get(0)` from throwing while a reload has cleared
        // the adapter.
        waitFor(() -> !titles(list).isEmpty() && titles(list).get(0).equals(first));
    }

    @Test
    public void productListSortsFlipsFiltersSwitchesAndPages() {
        CommodityListTbk screen = Robolectric.buildActivity(CommodityListTbk.class, keyword(CommodityListTbk.class, "", "11", false)).setup().get();
        ListView list = screen.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter().getCount() == 8);

        // Price starts low to high; sales high to low, then a repeat flips it. (Each order's first
        // product differs from the one before, so each wait is for its own answer.)
        clickFor(screen, R.id.top_text4_lin, list, "无线鼠标 静音");
        // The first tap on sales sorts high to low, and the second tap on the same header reverses
        // it, as the next line shows.
        clickFor(screen, R.id.top_text3_lin, list, "智能手环 心率 运动");
        clickFor(screen, R.id.top_text3_lin, list, "移动硬盘 1TB");
        clickFor(screen, R.id.top_text1_lin, list, "蓝牙耳机 无线 降噪");
        View row = list.getAdapter().getView(0, null, list);
        // The first row shows the coupon price, and the struck-through price adds a yuan sign
        // before the original price.
        assertEquals("53.90", ((TextView) row.findViewById(R.id.product_price)).getText().toString());
        assertEquals("￥63.90", ((TextView) row.findViewById(R.id.huaxian)).getText().toString());

        // The Tmall chip keeps only Tmall shops; a second tap lets all back.
        GridView chips = screen.findViewById(R.id.selectgridview);
        // Chip 0 is the Tmall filter; tapping it narrows the eight products to three.
        chips.performItemClick(null, 0, 0);
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("蓝牙耳机 无线 降噪", titles(list).get(0));
        // Tapping the same chip again clears the filter and reloads all eight.
        chips.performItemClick(null, 0, 0);
        waitFor(() -> list.getAdapter().getCount() == 8);

        // The grid shows the same products.
        screen.findViewById(R.id.qiehuan).performClick();
        GridView grid = screen.findViewById(R.id.grid_view);
        // The grid has its own pull layout, `refresh_views`, which becomes visible when the grid
        // view is shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.refresh_views).getVisibility());
        assertEquals(titles(list), titles(grid));
    }

    @Test
    public void productListPagesToTheEndAndEmptySearchGoesOnToHomeList() {
        // The second call, which is page 2, is refused, to check that the following pull asks for
        // page 2 again and not page 3.
        List<String> pages = pagesRefusingCall("tbk/product/Lists", 2);
        CommodityListTbk all = Robolectric.buildActivity(CommodityListTbk.class, keyword(CommodityListTbk.class, "", "", false)).setup().get();
        ListView list = all.findViewById(R.id.list_view);
        PullToRefreshLayout pull = all.findViewById(R.id.refresh_view);
        waitFor(() -> list.getAdapter().getCount() == 10);
        // A failed page is asked for again by the next pull.
        pull.autoLoad();
        // A finished load hides the footer, so a hidden footer after the second call shows that
        // the failed load has completed.
        waitFor(() -> pages.size() == 2 && pull.footView.getVisibility() == View.GONE);
        pull.autoLoad();
        waitFor(() -> list.getAdapter().getCount() == 20);
        pull.autoLoad();
        // Page 3 brings only 4 products, so 10 + 10 + 4 = 24 is the full result.
        waitFor(() -> list.getAdapter().getCount() == 24);
        pull.autoLoad();
        // Page 4 comes back empty, which shows the end-of-list toast and adds no rows.
        waitFor(() -> all.getString(R.string.tbkmal_string_61).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(24, list.getAdapter().getCount());
        // The log in order: page 1, page 2 refused, page 2 again, page 3, and the empty page 4.
        assertEquals("[1, 2, 2, 3, 4]", pages.toString());

        // A search that finds nothing, with `isToSearch` true, makes the product list close and
        // pass the keyword on to the home list.
        CommodityListTbk none = Robolectric.buildActivity(CommodityListTbk.class, keyword(CommodityListTbk.class, "不存在", "", true)).setup().get();
        waitFor(none::isFinishing);
        Intent next = shadowOf(none).getNextStartedActivity();
        assertEquals(HomeListTbk.class.getName(), next.getComponent().getClassName());
        assertEquals("不存在", next.getStringExtra("keyword"));
        // The home list is opened with `isToSearch` set to false.
        assertEquals(false, next.getBooleanExtra("isToSearch", true));
        assertEquals(View.VISIBLE, none.findViewById(R.id.nodata).getVisibility());
    }

    @Test
    public void homeListSortsFiltersInBothViewsAndLeavesAnEmptyList() {
        List<String> sorts = new ArrayList<>();
        Backend.Endpoint homeLists = backend.routes.get("tbk/product/HomeLists");
        backend.routes.put("tbk/product/HomeLists", call -> {
            // Each request is logged as its sort value followed by its flag value, so the final
            // log shows the order of sorts and the one filtered request.
            sorts.add(call.param("sort") + call.param("flag"));
            return homeLists.handle(call);
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeListTbk.class);
        intent.putExtra("fromActivity", "productlists");
        intent.putExtra("title", "坚果");
        // The `params` string holds semicolon-separated key=value pairs; its keyword becomes the
        // title and its type is later passed on as the category.
        intent.putExtra("params", "keyword=果;type=35");
        HomeListTbk screen = Robolectric.buildActivity(HomeListTbk.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("果", screen.titleBar.titleView.getText().toString());

        // Each answer is waited for: a second one before the first would count as its next page.
        int[] clicks = {R.id.top_text1_lin, R.id.top_text1_lin, R.id.top_text3_lin};
        String[] firsts = {"坚果礼盒 每日坚果", "夏威夷果 奶油味", "夏威夷果 奶油味"};
        for (int i = 0; i < clicks.length; i++) {
            // The first load is already logged, so the answer to click i is request i + 2.
            int requests = i + 2;
            screen.findViewById(clicks[i]).performClick();
            // A `pageIndex` of 2 means the first page of the new sort has been applied, which
            // makes the title check on the next line safe.
            waitFor(() -> sorts.size() == requests && screen.pageIndex == 2);
            assertEquals(firsts[i], titles(list).get(0));
        }
        // The filter popup: price low to high.
        screen.findViewById(R.id.top_text_lin).performClick();
        PopupWindow popup = screen.filterPopup;
        assertTrue(popup.isShowing());
        // The first popup option reorders by price, which brings back the product that heads the
        // list in the first sort.
        popup.getContentView().findViewById(R.id.btLinearLayout1).performClick();
        waitFor(() -> titles(list).get(0).equals("坚果礼盒 每日坚果") && sorts.size() == 5);

        // The grid refreshes on its own pull.
        screen.findViewById(R.id.qiehuan).performClick();
        PullToRefreshLayout gridPull = screen.findViewById(R.id.refresh_views);
        // The refresh on the grid sends one more request with the current sort.
        gridPull.autoRefresh();
        // A hidden header means the grid's refresh has finished.
        waitFor(() -> sorts.size() == 6 && gridPull.headView.getVisibility() == View.GONE);
        assertEquals(titles(list), titles((GridView) screen.findViewById(R.id.grid_view)));

        // Tmall only: nothing here, so the search list takes over.
        ((GridView) screen.findViewById(R.id.selectgridview)).performItemClick(null, 0, 0);
        // With the Tmall filter the home list gets nothing back, so it closes and hands over to
        // the product list.
        waitFor(screen::isFinishing);
        // The last entry, from the Tmall request, is the only one where the flag adds a character
        // to the sort value.
        assertEquals("[0, 1, 2, 4, 3, 3, 31]", sorts.toString());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommodityListTbk.class.getName(), next.getComponent().getClassName());
        // The type 35 from the original `params` is passed on as the product list's `cid`.
        assertEquals("35", next.getStringExtra("cid"));
    }

    @Test
    public void productTapsFollowTheSignInAndAFailedPageIsAskedForAgain() {
        // The home list's third call, which is page 3, is refused; the product list uses a
        // different route and is not affected.
        List<String> pages = pagesRefusingCall("tbk/product/HomeLists", 3);
        // Signing out first makes a product tap lead to the sign-in screen and not to the details.
        AccountManager.getInstance().logout();
        HomeListTbk home = Robolectric.buildActivity(HomeListTbk.class, keyword(HomeListTbk.class, "", "", false)).setup().get();
        CommodityListTbk products = Robolectric.buildActivity(CommodityListTbk.class, keyword(CommodityListTbk.class, "", "", false)).setup().get();
        ListView list = home.findViewById(R.id.list_view);
        GridView grid = products.findViewById(R.id.grid_view);
        waitFor(() -> list.getAdapter().getCount() == 10 && grid.getAdapter().getCount() == 10);

        // Signed out, a product opens the sign-in; once signed in, its details (list and grid), and
        // the filter offers the commission order.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.chanpin).performClick();
        assertEquals(EmptyContentActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // `signIn` signs in through the backend on the home screen; the same row view is then
        // tapped again.
        signIn(backend, home);
        row.findViewById(R.id.chanpin).performClick();
        assertEquals(TBKProductDetails.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.top_text_lin).performClick();
        // After signing in, the filter popup also shows its third option, the commission order.
        assertEquals(View.VISIBLE, home.filterPopup.getContentView().findViewById(R.id.btLinearLayout3).getVisibility());
        // The popup is closed before the later pulls so that it is still not showing while they
        // run.
        home.filterPopup.dismiss();
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.chanpin).performClick();
        assertEquals(TBKProductDetails.class.getName(), shadowOf(products).getNextStartedActivity().getComponent().getClassName());

        // The third page fails; the next pull asks for it again, not for the second once more.
        PullToRefreshLayout pull = home.findViewById(R.id.refresh_view);
        pull.autoLoad();
        waitFor(() -> list.getAdapter().getCount() == 20);
        pull.autoLoad();
        waitFor(() -> pages.size() == 3 && pull.footView.getVisibility() == View.GONE);
        pull.autoLoad();
        // The retry asks for page 3 again and appends its 4 rows, for 24 in total.
        waitFor(() -> pages.size() == 4 && pull.footView.getVisibility() == View.GONE);
        assertEquals(Arrays.asList("1", "2", "3", "3"), pages);
        assertEquals(24, list.getAdapter().getCount());
    }

    @Test
    public void brandsSearchPageAndOpenOnlyTheirProducts() {
        BrandActivity brands = Robolectric.buildActivity(BrandActivity.class).setup().get();
        ListView list = brands.findViewById(R.id.list_view);
        // The first brand page has 10 brands and the second only 2, which gives 12.
        waitFor(() -> list.getAdapter().getCount() == 10);
        PullToRefreshLayout pull = brands.findViewById(R.id.refresh_view);
        pull.autoLoad();
        waitFor(() -> list.getAdapter().getCount() == 12);
        pull.autoLoad();
        // A pull after the last page shows the brand list's end toast.
        waitFor(() -> brands.getString(R.string.tbkmal_string_60).equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) brands.findViewById(R.id.seach_text)).setText("李");
        // The search button filters by the typed text, and only one brand matches.
        brands.findViewById(R.id.seach_img).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("李宁", titles(list).get(0));
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(brands).getNextStartedActivity();
        // Tapping a brand starts the product list with that brand's id as `brandId`.
        assertEquals("b7", next.getStringExtra("brandId"));

        CommodityListTbk products = Robolectric.buildActivity(CommodityListTbk.class, next).setup().get();
        ListView productList = products.findViewById(R.id.list_view);
        // Built with that intent, the product list shows only the single product of brand b7.
        waitFor(() -> productList.getAdapter().getCount() == 1);
        assertEquals("运动外套 女 春秋", titles(productList).get(0));
    }
}
