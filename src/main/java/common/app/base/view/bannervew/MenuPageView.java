/*
 * Shows menu entries as pages of fixed grids, COLUMNS times ROWS cells each, in a ViewPager that
 * fills the frame. One adapter is set once in the constructor, and setImageResources refills the
 * shared items list and asks it to rebuild. Each cell is inflated from item_menu_page with the
 * entry's name and logo. A tap passes the entry's link fields to AdvertNavigator.
 */
package common.app.base.view.bannervew;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.whnm.app.R;

import java.util.ArrayList;
import java.util.List;

import common.app.base.fragment.mall.model.NavBean;
import common.app.helper.AdvertNavigator;
import core.base.util.ImageLoader;

/**
 * Menu entries as pages of icons, {@link #COLUMNS} by {@link #ROWS} to a page; a tap opens what the
 * entry links to through {@link AdvertNavigator}.
 */
public class MenuPageView extends FrameLayout {

    public static final int COLUMNS = 5;
    public static final int ROWS = 2;

    public ViewPager pager;
    public List<NavBean> items = new ArrayList<>();

    public MenuPageView(Context context) {
        this(context, null);
    }

    public MenuPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The adapter lives for the whole life of the view and reads items directly, so the list
        // must change only through setImageResources, which notifies it.
        pager.setAdapter(new Pages());
    }

    public void setImageResources(List<NavBean> navs) {
        // Clearing first means a null list empties the menu rather than keeping the old entries.
        items.clear();
        if (navs != null) {
            items.addAll(navs);
        }
        // Together with getItemPosition returning POSITION_NONE, this rebuilds every page, so
        // edited entries show their new names and icons.
        pager.getAdapter().notifyDataSetChanged();
    }

    public View createItem(ViewGroup row, final NavBean nav) {
        View item = LayoutInflater.from(getContext()).inflate(R.layout.item_menu_page, row, false);
        ((TextView) item.findViewById(R.id.menu_name)).setText(nav.getName());
        ImageLoader.load(getContext(), nav.getLogo(), (ImageView) item.findViewById(R.id.menu_icon));
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry's name is passed as the title of the opened screen; a missing target
                // or an unknown link kind opens nothing.
                AdvertNavigator.open(getContext(), nav.getLink_in(), nav.getLink_objid(), nav.getName());
            }
        });
        return item;
    }

    public class Pages extends PagerAdapter {

        @Override
        public int getCount() {
            // Ceiling division by the 10 cells of a page: 11 items give (11 + 9) / 10 = 2 pages,
            // 10 items give 1, and 0 items give no pages.
            return (items.size() + COLUMNS * ROWS - 1) / (COLUMNS * ROWS);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Marks every existing page as stale, so a data change cannot leave old grids in
            // place.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LinearLayout page = new LinearLayout(getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            for (int r = 0; r < ROWS; r++) {
                LinearLayout row = new LinearLayout(getContext());
                for (int c = 0; c < COLUMNS; c++) {
                    // Position, row and column map to an index in items: page 1, row 0, column 0
                    // is 1 * 10 + 0 + 0 = 10, the first item of the second page.
                    int index = position * COLUMNS * ROWS + r * COLUMNS + c;
                    // Cells past the end of the list get an empty View, so a partly filled last
                    // page keeps the same column widths as the others.
                    View item = index < items.size() ? createItem(row, items.get(index)) : new View(getContext());
                    // Zero width with weight 1 splits each row into COLUMNS equal parts.
                    row.addView(item, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                }
                // Zero height with weight 1 gives both rows equal shares of the page height.
                page.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
