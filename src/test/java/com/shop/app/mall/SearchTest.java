package com.shop.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

import common.app.ui.view.PullToRefreshLayout;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends BackendTest {

    static CommodityList list(Intent intent) {
        return Robolectric.buildActivity(CommodityList.class, intent).setup().get();
    }

    @Test
    public void keywordOpensTheListPagedAndARowOpensTheProduct() {
        Search search = Robolectric.buildActivity(Search.class).setup().get();
        EditText edit = search.findViewById(R.id.mall_search_edit);
        edit.setText("  ");
        search.findViewById(R.id.mall_search_go).performClick();
        assertEquals(search.getString(R.string.mall_search_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        edit.setText("a");
        search.findViewById(R.id.mall_search_go).performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals("a", intent.getStringExtra("keyword"));

        // Every product's name has an "a": 10 on the first page, the rest on the second, then none.
        CommodityList list = list(intent);
        waitFor(() -> list.products.size() == 10);
        PullToRefreshLayout pull = list.findViewById(R.id.refresh_view);
        pull.autoLoad();
        int all = backend.list("shop_products").size();
        waitFor(() -> list.products.size() == all && pull.footView.getVisibility() == View.GONE);
        pull.autoLoad();
        waitFor(() -> pull.footView.getVisibility() == View.GONE);
        assertEquals(all, list.products.size());

        ListView rows = list.findViewById(R.id.shop_list);
        rows.performItemClick(rows.getChildAt(0), 3, 3);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(CommodityDetailsRenYang.class.getName(), detail.getComponent().getClassName());
        assertEquals(list.products.get(3).getProduct_id(), detail.getStringExtra("productId"));
    }

    @Test
    public void listFiltersByKeywordAndByShopsNewProducts() {
        CommodityList tea = list(new Intent(RuntimeEnvironment.getApplication(), CommodityList.class).putExtra("keyword", "TEA"));
        waitFor(() -> tea.products.size() == 6);

        CommodityList shopNew = list(new Intent(RuntimeEnvironment.getApplication(), CommodityList.class)
                .putExtra("uid", "1").putExtra("recommend", "4"));
        waitFor(() -> shopNew.products.size() == 2);
        assertEquals("101", shopNew.products.get(0).getProduct_id());
        assertEquals("103", shopNew.products.get(1).getProduct_id());

        CommodityList none = list(new Intent(RuntimeEnvironment.getApplication(), CommodityList.class).putExtra("keyword", "zzz"));
        waitFor(() -> none.findViewById(R.id.list_empty).getVisibility() == View.VISIBLE);
    }
}
