/*
 * Tests MySearch, whose pager holds a SearchHistoryFragment tab and a SearchFragment tab, against
 * the test backend. The helpers find a tab's view by fragment type, type a keyword and press that
 * tab's search button, read the saved history as JSON from the default SharedPreferences under
 * "seachHistory", and read private fragment fields by reflection. The stored list runs oldest
 * first, while the screen shows it newest first.
 */
package com.shop.app.taobaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.testing.BackendTest;
import com.google.gson.Gson;
import com.shop.app.taobaoke.commt.adapter.CustomListView;
import com.shop.app.taobaoke.malltab.CommodityListTbk;
import com.shop.app.taobaoke.malltab.MySearch;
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

import app.search.fragment.SearchFragment;
import app.search.fragment.SearchHistoryFragment;

@RunWith(RobolectricTestRunner.class)
public class TbkSearchTest extends BackendTest {

    /**
     * Shared by the helpers below, so each test must set it before calling tab() or search().
     */
    MySearch search;

    /**
     * Returns the view of the first fragment of the given type, and throws AssertionError when
     * there is none, so a missing tab fails the test plainly.
     */
    View tab(Class<? extends Fragment> type) {
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type);
    }

    /**
     * Returns the intent the search started, or null when it started nothing, as with a blank
     * keyword.
     */
    Intent search(View tab, String key) {
        ((EditText) tab.findViewById(R.id.seach_edit)).setText(key);
        tab.findViewById(R.id.search).performClick();
        return shadowOf(search).getNextStartedActivity();
    }

    static List<String> saved() {
        // Defaults to "[]", so with nothing saved the result is an empty list.
        String json = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("seachHistory", "[]");
        return Arrays.asList(new Gson().fromJson(json, String[].class));
    }

    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, not its superclasses, so the
        // field must be declared on the fragment's own class.
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void searchWithHotWordsCategoryAndHistory() throws Exception {
        search = Robolectric.buildActivity(MySearch.class).setup().get();
        View history = tab(SearchHistoryFragment.class);
        CustomListView hot = history.findViewById(R.id.seach_hot_list);
        // The hot words load from the backend as child views of the list, one TextView each.
        waitFor(() -> hot.getChildCount() == 5);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < hot.getChildCount(); i++) {
            words.add(((TextView) hot.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("连衣裙", "耳机", "坚果", "充电宝", "牛肉干"), words);
        // A long press on a word is not taken (no listener), and does not throw.
        hot.getChildAt(1).performLongClick();

        // An empty keyword only toasts.
        assertEquals(null, search(history, "  "));
        // A keyword of spaces only counts as empty: nothing starts and the tbkmal_string_66 toast
        // shows.
        assertEquals(search.getString(R.string.tbkmal_string_66), ShadowToast.getTextOfLatestToast());

        // The category picker lists the nav entries; a pick sets cid and title.
        Fragment historyTab = search.getSupportFragmentManager().getFragments().get(0);
        // The picker lists navList, so the test waits for it to load first; reflection exceptions
        // are rethrown unchecked because the lambda cannot throw checked ones.
        waitFor(() -> {
            try {
                return field(historyTab, "navList") != null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        history.findViewById(R.id.seact_type).performClick();
        PopupWindow popup = (PopupWindow) field(historyTab, "typePopup");
        assertTrue(popup.isShowing());
        ListView types = popup.getContentView().findViewById(R.id.listview);
        assertEquals(3, types.getAdapter().getCount());
        // Picking position 1 sets the type label to that entry's name, and its cid, 11, goes along
        // with later searches.
        types.performItemClick(null, 1, 1);
        assertEquals("数码", ((TextView) history.findViewById(R.id.seact_type)).getText().toString());

        // A hot word searches at once, with the category.
        hot.getChildAt(1).performClick();
        Intent list = shadowOf(search).getNextStartedActivity();
        assertEquals(CommodityListTbk.class.getName(), list.getComponent().getClassName());
        assertEquals("耳机", list.getStringExtra("keyword"));
        assertEquals("11", list.getStringExtra("cid"));
        assertEquals("数码", list.getStringExtra("title"));
        assertTrue(list.getBooleanExtra("isToSearch", false));

        // The other tab (reached by its label) keeps the same history: neither overwrites the other.
        search.findViewById(R.id.tv_guid2).performClick();
        // The label tv_guid2 selects pager index 1 and takes the highlight color.
        assertEquals(1, ((ViewPager) search.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(search.getResources().getColor(R.color.color_fceb5d),
                ((TextView) search.findViewById(R.id.tv_guid2)).getCurrentTextColor());
        View other = tab(SearchFragment.class);
        // Searches alternate between the two tabs, and all three end up in order in one stored
        // list, so each tab adds to the same list rather than writing over it.
        search(other, "充电宝");
        search(history, "坚果");
        search(other, "耳机");
        assertEquals(Arrays.asList("充电宝", "坚果", "耳机"), saved());
    }

    @Test
    public void historyKeepsTheLatestTwentyWithoutRepeatsNewestFirst() {
        search = Robolectric.buildActivity(MySearch.class).setup().get();
        View history = tab(SearchHistoryFragment.class);
        // 22 searches against a limit of 20, so k1 and k2 drop out.
        for (int i = 1; i <= 22; i++) {
            search(history, "k" + i);
        }
        // Searching k10 again moves it to the newest end rather than storing it twice.
        search(history, "k10");
        // k3 to k22 without k10 is 19 entries; k10 at the end makes 20.
        List<String> expected = new ArrayList<>();
        for (int i = 3; i <= 22; i++) {
            if (i != 10) {
                expected.add("k" + i);
            }
        }
        expected.add("k10");
        assertEquals(expected, saved());

        // Shown newest first when the screen opens again; clear empties both.
        search = Robolectric.buildActivity(MySearch.class).setup().get();
        ListView shown = tab(SearchHistoryFragment.class).findViewById(R.id.seach_history_list);
        assertEquals(20, shown.getAdapter().getCount());
        assertEquals("k10", shown.getAdapter().getItem(0));
        assertEquals("k22", shown.getAdapter().getItem(1));
        // Clearing empties both the shown list and the stored one.
        tab(SearchHistoryFragment.class).findViewById(R.id.clean_history).performClick();
        assertEquals(0, shown.getAdapter().getCount());
        assertEquals(0, saved().size());
    }
}
