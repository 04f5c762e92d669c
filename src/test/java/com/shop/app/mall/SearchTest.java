/*
 * Robolectric tests for the mall search screen and the product list it opens, run against the
 * shared test backend. The search box must reject blank input with a toast and pass any other
 * keyword on in the intent. The list must page its results, open a product detail for a tapped
 * row, and filter by keyword or by a shop's new products. Expected counts come from matching()
 * over the backend's product records, so the assertions follow the fixture data rather than fixed
 * numbers.
 */
package com.shop.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.app.testing.BackendTest;
import com.whnm.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import common.app.base.fragment.mall.model.ProductEntity;
import common.app.ui.view.PullToRefreshLayout;

import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends BackendTest {

    /**
     * Builds the list activity through setup(), so it is created, started and resumed before any
     * view is read.
     */
    static CommodityList list(Intent intent) {
        return Robolectric.buildActivity(CommodityList.class, intent).setup().get();
    }

    /**
     * Counts the backend product records the predicate accepts, giving the number of rows a
     * filtered list should reach.
     */
    int matching(Predicate<JsonObject> test) {
        int n = 0;
        for (JsonElement e : backend.list("shop_products")) {
            if (test.test(e.getAsJsonObject())) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void keywordOpensTheListPagedAndARowOpensTheProduct() {
        Search search = Robolectric.buildActivity(Search.class).setup().get();
        EditText edit = search.findViewById(R.id.mall_search_edit);
        // A keyword of only spaces counts as empty, so the tap toasts and starts nothing.
        edit.setText("  ");
        search.findViewById(R.id.mall_search_go).performClick();
        assertEquals(search.getString(R.string.mall_search_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        edit.setText("select");
        search.findViewById(R.id.mall_search_go).performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals("select", intent.getStringExtra("keyword"));

        // More than a page of names have "Select": 10 on the first page, the rest on the second,
        // then none.
        int all = matching(p -> p.get("product_name").getAsString().toLowerCase().contains("select"));
        // More than 10 matches are needed so that a second page exists to load.
        assertTrue(all > 10);
        CommodityList list = list(intent);
        waitFor(() -> list.products.size() == 10);
        PullToRefreshLayout pull = list.findViewById(R.id.refresh_view);
        // Loads the next page; the wait ends when every match is shown and the footer is hidden
        // again.
        pull.autoLoad();
        waitFor(() -> list.products.size() == all && pull.footView.getVisibility() == View.GONE);
        // A further load finds nothing more, and the count must stay at the full total.
        pull.autoLoad();
        waitFor(() -> pull.footView.getVisibility() == View.GONE);
        assertEquals(all, list.products.size());

        ListView rows = list.findViewById(R.id.shop_list);
        // The position argument (3) picks the product, not the view passed, so the detail must
        // carry the id of products.get(3).
        rows.performItemClick(rows.getChildAt(0), 3, 3);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(CommodityDetailsRenYang.class.getName(), detail.getComponent().getClassName());
        assertEquals(list.products.get(3).getProduct_id(), detail.getStringExtra("productId"));
    }

    @Test
    public void listFiltersByKeywordAndByShopsNewProducts() {
        // The keyword is upper case while the expected count matches lower case, so the search
        // must ignore case.
        CommodityList tea = list(new Intent(RuntimeEnvironment.getApplication(), CommodityList.class).putExtra("keyword", "TEA"));
        int teas = matching(p -> p.get("product_name").getAsString().toLowerCase().contains("tea"));
        // teas > 0 keeps the check from passing on an empty list that also matches zero.
        waitFor(() -> tea.products.size() == teas && teas > 0);

        CommodityList shopNew = list(new Intent(RuntimeEnvironment.getApplication(), CommodityList.class)
                .putExtra("uid", "1").putExtra("recommend", "4"));
        int news = matching(p -> p.get("supply_id").getAsString().equals("1") && p.get("is_new").getAsInt() == 1);
        waitFor(() -> shopNew.products.size() == news && news > 0);
        // Each listed product must be exactly one backend record from shop 1 flagged new, so no
        // other products slip in.
        for (ProductEntity product : shopNew.products) {
            assertTrue(matching(p -> p.get("product_id").getAsString().equals(product.getProduct_id())
                    && p.get("supply_id").getAsString().equals("1") && p.get("is_new").getAsInt() == 1) == 1);
        }

        // A keyword nothing matches must end in the visible empty view rather than an empty list
        // alone.
        CommodityList none = list(new Intent(RuntimeEnvironment.getApplication(), CommodityList.class).putExtra("keyword", "zzz"));
        waitFor(() -> none.findViewById(R.id.list_empty).getVisibility() == View.VISIBLE);
    }
}
