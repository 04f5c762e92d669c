/*
 * Drives the mall screen under Robolectric against the test backend from BackendTest. It checks
 * that the header parts and the paged product list load, that clicks start the right screens with
 * the right extras, and that paging holds up when a page fails or a refresh overtakes a load.
 * rows() turns the list's adapter count into product rows, with two products to a row, so a
 * 6-product page adds 3 rows. The second test wraps the backend's YouLike route to record each
 * requested page, refuse the second call and hold the fourth, which fixes the order in which
 * answers arrive.
 */
package com.shop.app.taobaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.testing.BackendTest;
import com.shop.app.taobaoke.malltab.MySearch;
import com.shop.app.taobaoke.malltab.TBKProductDetails;
import com.shop.app.taobaoke.malltab.homelisttbk.HomeListTbk;
import com.shop.app.taobaoke.tbkbasemall.MallFragmentTbkActivity;
import com.whnm.app.R;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import common.app.base.model.http.config.HttpMethods;
import common.app.base.view.bannervew.ImageCycleView;
import common.app.base.view.bannervew.MenuPageView;
import common.app.my.VideoDetailActivity;
import common.app.my.WebHor;
import common.app.ui.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TbkMallTest extends BackendTest {

    /**
     * The adapter of a ListView with header views counts those headers too, so they are taken off
     * to leave product rows only; an adapter count of 4 with one header gives 3.
     */
    static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    @Test
    public void mallShowsHeaderAndPagesYouLikeUntilAnEmptyPage() {
        // setup() takes the activity through create, start and resume, so its first requests to
        // the backend are already sent when this returns.
        MallFragmentTbkActivity mall = Robolectric.buildActivity(MallFragmentTbkActivity.class).setup().get();
        ListView list = mall.findViewById(R.id.content_view);
        // The grid, menu and banner are found inside the list rather than the activity, because
        // they sit in the list's header view.
        GridView categories = list.findViewById(R.id.gridview);
        MenuPageView menu = list.findViewById(R.id.mall_menu_viewpage);
        ImageCycleView banner = list.findViewById(R.id.view_pager);
        // Header, menu, categories and products are asked for together: each answer is waited for.
        waitFor(() -> rows(list) == 3 && categories.getCount() == 4 && menu.items.size() == 3
                && banner.pager.getAdapter() != null && banner.pager.getAdapter().getCount() == 2);

        // Two products a row: the best sellers first.
        ListAdapter adapter = list.getAdapter();
        // Position getHeaderViewsCount() is the first row past the headers, which holds the first
        // two products.
        View first = adapter.getView(list.getHeaderViewsCount(), null, list);
        assertEquals("智能手环 心率 运动", ((TextView) first.findViewById(R.id.product_name)).getText().toString());
        assertEquals("电动牙刷 声波", ((TextView) first.findViewById(R.id.product_name1)).getText().toString());
        // Only the video product offers its video, which opens the video screen.
        assertEquals(View.GONE, first.findViewById(R.id.videoRelativeLayout).getVisibility());
        first.findViewById(R.id.videoRelativeLayout1).performClick();
        // Each getNextStartedActivity call takes the intent off Robolectric's queue, so later
        // checks in this test see only starts made after it.
        Intent video = shadowOf(mall).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra("videoUrl").endsWith(".mp4"));

        // Load more page by page (6 products a page, 24 in all); the empty fifth page ends paging.
        PullToRefreshLayout pull = mall.findViewById(R.id.refresh_viewsss);
        // Each page of 6 products adds 3 rows: 3 becomes 6, then 9, then 12, and the empty fifth
        // page leaves 12.
        for (int expected : new int[]{6, 9, 12, 12}) {
            pull.autoLoad();
            // The footer hides once a load has ended, so its being gone marks the point where the
            // new rows can be counted.
            waitFor(() -> pull.footView.getVisibility() == View.GONE);
            assertEquals(expected, rows(list));
        }
        // The toast is read at once, with no waitFor, so once paging has ended this load answers
        // without a new request.
        pull.autoLoad();
        assertEquals("没有更多数据了！", ShadowToast.getTextOfLatestToast());

        // A category opens its product list with the category's params; a product its detail.
        categories.getAdapter().getView(1, null, categories).findViewById(R.id.imgImageView).performClick();
        // Grid position 1 is the category whose params "type=11" and title are passed on unchanged
        // to HomeListTbk.
        Intent category = shadowOf(mall).getNextStartedActivity();
        assertEquals(HomeListTbk.class.getName(), category.getComponent().getClassName());
        assertEquals("type=11", category.getStringExtra("params"));
        assertEquals("数码", category.getStringExtra("title"));
        // The chanpin area of the first row opens the detail of that row's left product, whose
        // name goes in the text1 extra.
        adapter.getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.chanpin).performClick();
        Intent detail = shadowOf(mall).getNextStartedActivity();
        assertEquals(TBKProductDetails.class.getName(), detail.getComponent().getClassName());
        assertEquals("智能手环 心率 运动", detail.getStringExtra("text1"));

        // Search, and the chat page with the user's token.
        mall.findViewById(R.id.search).performClick();
        assertEquals(MySearch.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
        mall.findViewById(R.id.shoping_car).performClick();
        Intent chat = shadowOf(mall).getNextStartedActivity();
        assertEquals(WebHor.class.getName(), chat.getComponent().getClassName());
        // The chat URL is built on HttpMethods.BASE_SITE, with the signed-in user's token as its
        // device parameter.
        assertEquals(HttpMethods.BASE_SITE + "/wap/#chat/detail/robot?device=demo-token", chat.getStringExtra("url"));
    }

    @Test
    public void failedOrOvertakenLoadMoreLeavesNoPageOut() {
        // Holds the page parameter of every YouLike call, in the order the calls reach the
        // backend.
        List<String> pages = new ArrayList<>();
        // Released only after the pull to refresh, so the page 3 answer is held back until the
        // refresh has been asked for.
        CountDownLatch pageThreeMayGo = new CountDownLatch(1);
        // The route as it was, kept so the wrapper below can hand each call on to it.
        Backend.Endpoint youLike = backend.routes.get("tbk/index/YouLike");
        backend.routes.put("tbk/index/YouLike", call -> {
            pages.add(call.param("page"));
            // The second call, the first try at page 2, is refused, so that load fails with
            // nothing added.
            if (pages.size() == 2) {
                throw new Backend.Refusal("网络繁忙");
            }
            try {
                // Every call but the fourth waits 0 seconds and goes on at once; the fourth, page
                // 3, waits up to 10 seconds for the latch.
                pageThreeMayGo.await(pages.size() == 4 ? 10 : 0, TimeUnit.SECONDS); // page 3 waits for the pull
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return youLike.handle(call);
        });
        MallFragmentTbkActivity mall = Robolectric.buildActivity(MallFragmentTbkActivity.class).setup().get();
        ListView list = mall.findViewById(R.id.content_view);
        PullToRefreshLayout pull = mall.findViewById(R.id.refresh_viewsss);
        waitFor(() -> rows(list) == 3);
        pull.autoLoad();
        // After the refusal the footer hides and the list stays at 3 rows: a failed load leaves no
        // partial page.
        waitFor(() -> pages.size() == 2 && pull.footView.getVisibility() == View.GONE);
        assertEquals(3, rows(list));
        // The retry asks for page 2 again, not page 3, as the recorded pages below show.
        pull.autoLoad();
        waitFor(() -> rows(list) == 6);
        assertEquals(Arrays.asList("1", "2", "2"), pages);
        // Row header+3 is the first row of page 2, so its product shows the retried page landed
        // right after page 1.
        View row = list.getAdapter().getView(list.getHeaderViewsCount() + 3, null, list);
        assertEquals("坚果礼盒 每日坚果", ((TextView) row.findViewById(R.id.product_name)).getText().toString());

        // A pull to refresh while page 3 is on its way: page 1 shows, and paging goes on from it.
        pull.autoLoad();
        // Four recorded calls mean the page 3 request has reached the backend and is being held.
        waitFor(() -> pages.size() == 4);
        // The refresh asks for page 1 while page 3 is held; the latch is then opened so the late
        // page 3 answer arrives after the refresh.
        pull.autoRefresh();
        pageThreeMayGo.countDown();
        // Waits until the page 1 call is recorded and the OkHttp client has no calls running, so
        // both answers have come back.
        waitFor(() -> pages.size() == 5 && HttpMethods.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        // The first row shows the first page 1 product: the late page 3 answer did not replace the
        // refreshed list.
        assertEquals("智能手环 心率 运动", ((TextView) row.findViewById(R.id.product_name)).getText().toString());
        pull.autoLoad();
        waitFor(() -> rows(list) == 6 && pull.footView.getVisibility() == View.GONE && pull.headView.getVisibility() == View.GONE);
        // After the refresh the next load asks for page 2, so the refresh reset the page count and
        // the late page 3 did not move it on.
        assertEquals(Arrays.asList("1", "2", "2", "3", "1", "2"), pages);
    }
}
