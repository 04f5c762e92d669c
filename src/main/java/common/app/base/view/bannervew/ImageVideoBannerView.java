/*
 * A ViewPager whose pages come from an adapter the caller provides. setData stores the URL list
 * alongside it, for code that reads urls. setCurrentItem is overridden so negative positions land
 * on the first page.
 */
package common.app.base.view.bannervew;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of pictures given by URL; its adapter draws the pages.
 */
public class ImageVideoBannerView extends ViewPager {

    public List<String> urls = new ArrayList<>();

    public ImageVideoBannerView(Context context) {
        super(context);
    }

    public ImageVideoBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Prepares the pager before data is set: neighbour pages are kept. */
    public void init() {
        // Keeps one page built on each side of the current one, which is also ViewPager's default.
        setOffscreenPageLimit(1);
    }

    /** Shows the URLs through the adapter; the listener (may be null) hears page changes. */
    public void setData(List<String> urls, PagerAdapter adapter, OnPageChangeListener listener) {
        // The list is kept as given, not copied, so changes the caller makes later are seen
        // through urls.
        this.urls = urls;
        setAdapter(adapter);
        if (listener != null) {
            // Each call adds one more listener, and none is removed here, so listeners from
            // earlier calls keep hearing page changes.
            addOnPageChangeListener(listener);
        }
    }

    /** Goes to a page; a position before the first (-1: none given) shows the first. */
    @Override
    public void setCurrentItem(int item) {
        // Clamps negative positions to 0, so -1 shows the first page. Positions past the end are
        // left to ViewPager.
        super.setCurrentItem(Math.max(item, 0));
    }
}
