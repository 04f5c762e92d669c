/*
 * Behaves exactly as ViewPager; the two constructors allow creation in code and from a layout.
 */
package common.app.my.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the tabbed screens.
 */
public class LazyViewPager extends ViewPager {
    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
