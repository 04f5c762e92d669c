/*
 * Checks the mall home tab: how its sections fill from the server and from the app cache, what its
 * buttons open, and how the outer list hands scrolling to the category section's inner product
 * list and back. Each test opens MainActivity, switches to the mall tab and waits until loaded()
 * reports every section filled. Sections are looked up by their type number in the fragment's
 * sectionItems and compared with the backend's lists through count(). drag() sends real touch
 * events through the window, and the locking of outer scrolling and pull-to-refresh travels over
 * the MessageBus as codes 16 (lock) and 15 (unlock). The cache singleton is cleared before each
 * test, so no instance from an earlier test is reused.
 */
package com.shop.app.base.fragment.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.base.activity.MainActivity;
import com.app.testing.BackendTest;
import com.shop.app.base.fragment.mall.adapter.bean.BaseCategoryBean;
import com.shop.app.base.fragment.mall.adapter.bean.BaseMallNewProductBean;
import com.shop.app.base.fragment.mall.adapter.manager.CustomLinearLayoutManager;
import com.shop.app.mall.CommodityDetailsRenYang;
import com.shop.app.mall.Search;
import com.shop.app.mall.shoppingcart.ShoppingCartFragment;
import com.whnm.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.util.AppCache;
import backend.Backend;
import backend.Mall;
import com.google.gson.JsonElement;
import base.app.MessageBus;
import core.app.view.callback.ViewCallbacks;
import core.lib.event.MessageEvent;
import common.app.EmptyContentActivity;
import common.app.base.fragment.mall.model.NavBean;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.model.http.config.HttpMethods;
import common.app.my.WebHor;
import shop.mall.module.ui.home.section.adapter.bean.SectionItem;

@RunWith(RobolectricTestRunner.class)
public class MallHomeFragmentTest extends BackendTest {

    MainActivity main;

    @Before
    public void freshCache() {
        // Clearing the singleton makes the next getInstance build a new cache object.
        AppCache.instance = null;
    }

    /** A tap as a user makes it, after the previous one's debounce has passed. */
    static void tap(View view) {
        // Idling first runs anything still pending from the previous tap.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    MallHomeFragment openMall() {
        // Each call builds a new MainActivity and replaces main, so later uses of main act on the
        // newest activity.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mall).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The mall fragment is the one tagged with the second tab name.
        return (MallHomeFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TABS[1]);
    }

    /** The server answers the mall's requests only once the latch is counted down. */
    CountDownLatch holdAnswers() {
        // One latch serves all six routes: every held request blocks its server thread until a
        // single countDown releases them all.
        CountDownLatch latch = new CountDownLatch(1);
        for (String path : new String[]{"basic/atvert/Lists", "basic/nav/Lists", "basic/notice/Lists",
                "basic/product/Lists", "basic/product/Count", "basic/category/Lists"}) {
            // The original handler is read before it is replaced, so the wrapper delegates to the
            // real answer instead of calling itself.
            Backend.Endpoint answer = backend.routes.get(path);
            backend.routes.put(path, call -> {
                try {
                    latch.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                return answer.handle(call);
            });
        }
        return latch;
    }

    /** How many entries of a seeded list have field equal to value. */
    int count(String list, String field, String value) {
        int n = 0;
        for (JsonElement e : backend.list(list)) {
            // Values compare as strings, so numeric fields match "1" or "6" in text form; an entry
            // missing the field throws.
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) {
                n++;
            }
        }
        return n;
    }

    static Object section(MallHomeFragment mall, int type) {
        // Returns the data of the first section with that type; a missing type fails the test
        // instead of returning null.
        for (SectionItem item : mall.sectionItems) {
            if (item.type == type) {
                return item.data;
            }
        }
        throw new AssertionError("no section " + type);
    }

    /** Every section has data, and the new products' list has come as well as their count. */
    static boolean loaded(MallHomeFragment mall) {
        for (SectionItem item : mall.sectionItems) {
            if (item.data == null) {
                return false;
            }
        }
        // The new-products section can hold its count before its list arrives, so the list is
        // checked separately.
        return ((BaseMallNewProductBean) section(mall, 16)).getList() != null;
    }

    @Test
    public void loadsTheSectionsFromTheServer() {
        MallHomeFragment mall = openMall();
        waitFor(() -> loaded(mall));

        // Section 13 holds one entry per advert flagged mobile_index_slide.
        assertEquals(count("adverts", "flag", "mobile_index_slide"), ((List<?>) section(mall, 13)).size());
        List<NavBean> menu = (List<NavBean>) section(mall, 2);
        // Nav entries linking to ren, wait or red are left out of the menu; the backend holds
        // three of them.
        assertEquals(count("nav", "type", "mobile_mall") - 3, menu.size());
        for (NavBean nav : menu) {
            assertTrue(!"ren".equals(nav.getLink_in()) && !"wait".equals(nav.getLink_in()) && !"red".equals(nav.getLink_in()));
        }
        // Notices are capped at 10.
        assertEquals(Math.min(backend.list("notices").size(), 10), ((List<?>) section(mall, 14)).size());
        int newOnes = count("shop_products", "is_new", "1");
        BaseMallNewProductBean news = (BaseMallNewProductBean) section(mall, 16);
        // The count is the total number of new products, while the list holds at most 10.
        assertEquals(newOnes, news.getNum());
        assertEquals(Math.min(newOnes, 10), news.getList().size());
        BaseCategoryBean categories = (BaseCategoryBean) section(mall, 20);
        // One extra entry, named by shop_string_37, comes ahead of the level-1 categories.
        assertEquals(count("mall_categories", "level", "1") + 1, categories.getList().size());
        assertEquals(mall.getString(R.string.shop_string_37), categories.getList().get(0).getName());
        // Loaded categories are also stored in the cache under malloneclass.
        assertTrue(AppCache.getInstance(main).get("malloneclass").contains("Dairy"));

        // A failed section ends the refresh and shows the server's message.
        backend.routes.put("basic/category/Lists", call -> {
            throw new Backend.Refusal("分类维护中");
        });
        mall.refreshView.autoRefresh();
        // The header shows during the refresh and hides once the failed section's message has
        // appeared.
        assertEquals(View.VISIBLE, mall.refreshView.headView.getVisibility());
        waitFor(() -> "分类维护中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, mall.refreshView.headView.getVisibility());

        // Shown: the new products with their count, and the categories.
        RecyclerView body = mall.mRvContent;
        // Position 4 may not be laid out yet; scrolling to it and idling up to eight times gives
        // the list time to bind it.
        for (int i = 0; i < 8 && body.findViewHolderForAdapterPosition(4) == null; i++) {
            body.scrollToPosition(4);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        View newSection = body.findViewHolderForAdapterPosition(4).itemView;
        // The section title is formatted with the total count, while the inner list shows only the
        // listed products.
        assertEquals(main.getString(R.string.mall_section_new, newOnes),
                ((TextView) newSection.findViewById(R.id.mall_section_title)).getText().toString());
        assertEquals(news.getList().size(), ((RecyclerView) newSection.findViewById(R.id.mall_new_list)).getAdapter().getItemCount());

    }

    @Test
    public void showsTheCacheFirstOnlyWhenAllSectionsAreCached() {
        // Five of the six section keys are cached; the categories key is left out at first.
        AppCache cache = AppCache.getInstance(RuntimeEnvironment.getApplication());
        cache.put("banner", "{\"mobile_index_slide\":[{\"title\":\"cached\"}]}");
        cache.put("mallmenu", "[{\"name\":\"Cached menu\",\"link_in\":\"app\"}]");
        cache.put("mallnotice", "[{\"title\":\"cached notice\"}]");
        cache.put("mallnum", "{\"product_count\":{\"product_new_total\":1}}");
        cache.put("mallnew", "[{\"product_id\":\"1\",\"product_name\":\"cached\"}]");
        // While answers are held, anything the fragment shows can only come from the cache.
        CountDownLatch answers = holdAnswers();
        MallHomeFragment partly = openMall();
        // With one key missing, nothing from the cache is shown: cached sections are used all
        // together or not at all.
        assertTrue(partly.sectionItems.stream().allMatch(item -> item.data == null));

        cache.put("malloneclass", "[{\"id\":9,\"name\":\"Cached class\"}]");
        MallHomeFragment mall = openMall();
        BaseCategoryBean cached = (BaseCategoryBean) section(mall, 20);
        // Index 1, because the extra first category entry is still put ahead of cached data.
        assertEquals("Cached class", cached.getList().get(1).getName());
        assertEquals("Cached menu", ((List<NavBean>) section(mall, 2)).get(0).getName());
        // The cached count is read from product_count.product_new_total.
        assertEquals(1, ((BaseMallNewProductBean) section(mall, 16)).getNum());

        // This releases the held answers of both fragments; server data then replaces the cached
        // sections.
        answers.countDown();

        waitFor(() -> ((BaseCategoryBean) section(mall, 20)).getList().size() == count("mall_categories", "level", "1") + 1
                && ((BaseMallNewProductBean) section(mall, 16)).getNum() == count("shop_products", "is_new", "1"));
        // Server data has replaced the cached class at index 1.
        assertEquals("Meat", ((BaseCategoryBean) section(mall, 20)).getList().get(1).getName());
    }

    @Test
    public void buttonsOpenSearchScanCartAndGoToTop() {
        MallHomeFragment mall = openMall();
        waitFor(() -> loaded(mall));
        View root = mall.getView();

        tap(root.findViewById(R.id.search));
        assertEquals(Search.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(root.findViewById(R.id.saoyisao));
        // The scan button opens the QR fragment inside EmptyContentActivity, named by the fragment
        // extra.
        assertEquals("common.app.im.ui.fragment.qrcode.QRCodeFragment",
                shadowOf(main).getNextStartedActivity().getStringExtra(EmptyContentActivity.EXTRA_FRAGMENT));

        tap(root.findViewById(R.id.shoping_car));
        Intent cart = shadowOf(main).getNextStartedActivity();
        assertEquals(ShoppingCartFragment.class.getName(), cart.getStringExtra(EmptyContentActivity.EXTRA_FRAGMENT));
        // The cart intent is then started, to check that the cart list loads every row the backend
        // holds.
        EmptyContentActivity cartScreen = Robolectric.buildActivity(EmptyContentActivity.class, cart).setup().get();
        ShoppingCartFragment cartList = (ShoppingCartFragment) cartScreen.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> cartList.rows.size() == backend.list("shop_cart").size() && !cartList.rows.isEmpty());

        // The inner list locks (16) and unlocks (15) the outer scrolling and the refresh.
        CustomLinearLayoutManager manager = (CustomLinearLayoutManager) mall.mRvContent.getLayoutManager();
        // Posting the codes directly checks how the fragment reacts, without involving the inner
        // list.
        MessageBus.getInstance().post(new MessageEvent(16));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!manager.canScrollVertically() && !mall.refreshView.refreshEnabled);
        MessageBus.getInstance().post(new MessageEvent(15));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.canScrollVertically() && mall.refreshView.refreshEnabled);

        // Scrolled to the categories the page locks; go-to-top frees it: it scrolls again, and a
        // pull at the top reloads the sections.
        for (int i = 0; i < 20 && manager.canScrollVertically(); i++) {
            drag(mall.mRvContent, -300);
        }
        // The drags stop as soon as the page locks; once the category section is reached, refresh
        // is disabled too.
        assertTrue(!mall.refreshView.refreshEnabled);
        // Go-to-top returns to position 0 and unlocks, and the next drag proves this by moving the
        // list.
        tap(root.findViewById(R.id.gotop));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(0, manager.findFirstVisibleItemPosition());
        drag(mall.mRvContent, -300);
        // Either a later item is now first, or item 0 has moved partly above the top.
        assertTrue(manager.findFirstVisibleItemPosition() > 0 || manager.findViewByPosition(0).getTop() < 0);
        tap(root.findViewById(R.id.gotop));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Counting category requests shows whether the pull reloaded the sections.
        AtomicInteger reloads = new AtomicInteger();
        Backend.Endpoint categories = backend.routes.get("basic/category/Lists");
        backend.routes.put("basic/category/Lists", call -> {
            reloads.incrementAndGet();
            return categories.handle(call);
        });
        drag(mall.mRvContent, 300);
        // A downward drag at the top pulls to refresh; the category route is called once, and the
        // header hides when the refresh is done.
        waitFor(() -> reloads.get() == 1 && mall.refreshView.headView.getVisibility() == View.GONE);
    }

    @Test
    public void newProductTileOpensTheDetailOrTheActiveProductsPage() {
        MallHomeFragment mall = openMall();
        waitFor(() -> loaded(mall));
        // The adapter is bound outside the fragment, so every new product is clicked, not only the
        // visible ones.
        NewGoodsAdapter adapter = new NewGoodsAdapter(main);
        adapter.setProducts(((BaseMallNewProductBean) section(mall, 16)).getList());
        LinearLayout parent = new LinearLayout(main);
        int pages = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            NewGoodsAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            holder.itemBody.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            String id = holder.product.getProduct_id();
            // A non-empty active value other than "second" opens the web product page at BASE_SITE
            // plus the detail path; an empty value or "second" opens the native detail with the
            // product id.
            if (!holder.product.getActive().isEmpty() && !"second".equals(holder.product.getActive())) {
                pages++;
                assertEquals(WebHor.class.getName(), next.getComponent().getClassName());
                assertEquals(HttpMethods.BASE_SITE + "/wap/#/product/detail/" + id, next.getStringExtra("url"));
            } else {
                assertEquals(CommodityDetailsRenYang.class.getName(), next.getComponent().getClassName());
                assertEquals(id, next.getStringExtra("productId"));
            }
        }
        // The new products must include both kinds for both paths to be covered.
        assertTrue(pages > 0 && pages < adapter.getItemCount());
    }

    /** A finger drag over the middle of view by dy pixels (negative: up), through the window. */
    void drag(View view, int dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        // Worked example: for a view 1000 px tall with dy = -300, the finger starts at top + 650
        // and ends at top + 350, so the drag is centred on the view; dy = 0 gives a tap at the
        // centre.
        float y = at[1] + (view.getHeight() - dy) / 2f;
        long t = SystemClock.uptimeMillis();
        View window = main.getWindow().getDecorView();
        // Events enter through the decor view, so interception and dispatch reach whichever view
        // lies under the point, as with a real finger.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 20 ms apart, each a tenth of dy further, followed by the up event at 220
            // ms.
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + dy, 0));
        // A second of looper time lets any resulting scroll, load or bus post finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void categorySectionScrollsOnWhenItReachesTheTop() {
        List<Integer> posted = new ArrayList<>();
        ViewCallbacks.ViewCallback recorder = new ViewCallbacks.ViewCallback() {
            @Override
            public void succeed(Object obj) {
                // Records the code of every bus event, or 0 for anything else, to see which lock
                // codes are posted.
                posted.add(obj instanceof MessageEvent ? ((MessageEvent) obj).code : 0);
            }
        };
        MessageBus.getInstance().register(recorder);
        MallHomeFragment mall = openMall();
        waitFor(() -> loaded(mall));
        CustomLinearLayoutManager manager = (CustomLinearLayoutManager) mall.mRvContent.getLayoutManager();
        for (int i = 0; i < 20 && manager.canScrollVertically(); i++) {
            drag(mall.mRvContent, -300);
        }
        // Position 6 is the category section; when pinned at the top, it keeps the outer list
        // locked and refresh off.
        View section = manager.findViewByPosition(6);
        assertEquals(0, section.getTop());
        assertTrue(!mall.refreshView.refreshEnabled);

        // All products, a page at a time as the section's own list scrolls to its end.
        ListView goods = section.findViewById(R.id.mall_category_list);
        // The inner list first shows one page of Mall.PER_PAGE products.
        waitFor(() -> goods.getCount() == Mall.PER_PAGE);
        int all = backend.list("shop_products").size();
        for (int i = 0; i < 20 && goods.getCount() < all; i++) {
            drag(goods, -150);
            // A page asked for has come before the next drag.
            waitFor(() -> !mall.adapter.noMore || goods.getCount() == all);
        }
        assertEquals(all, goods.getCount());
        // Scrolling inside the pinned section posts 16 and never 15, and the outer list stays
        // locked.
        assertTrue(posted.contains(16) && !posted.contains(15) && !manager.canScrollVertically());

        // Dragged down at its top, it gives the scrolling and the refresh back.
        for (int i = 0; i < 20 && !manager.canScrollVertically(); i++) {
            drag(goods, 150);
        }
        // Dragging down at the inner list's top posts 15 and turns refresh back on.
        assertTrue(posted.contains(15) && mall.refreshView.refreshEnabled);

        // A category shows its products; a product opens its detail; the outer list scrolls again.
        LinearLayout categories = section.findViewById(R.id.mall_section_body);
        // The fifth category row is Tea; tapping it filters the inner list to category_id 6.
        assertEquals("Tea", ((TextView) categories.getChildAt(4).findViewById(R.id.menu_name)).getText().toString());
        tap(categories.getChildAt(4));
        waitFor(() -> goods.getCount() == count("shop_products", "category_id", "6"));
        String first = ((ProductEntity) goods.getItemAtPosition(0)).getProduct_id();
        // A zero-length drag is a tap at the first product's centre, delivered through the window.
        drag(goods.getChildAt(0), 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CommodityDetailsRenYang.class.getName(), detail.getComponent().getClassName());
        assertEquals(first, detail.getStringExtra("productId"));
        drag(mall.mRvContent, 300);
        // Once unlocked, a downward drag moves the outer list back above the section.
        assertTrue(manager.findFirstVisibleItemPosition() < 6);
        // The bus is shared, so the recorder is unregistered to stop it from receiving later
        // events.
        MessageBus.getInstance().unregister(recorder);
    }
}
