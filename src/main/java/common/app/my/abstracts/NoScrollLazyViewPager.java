/*
 * Both touch handlers depend on the scroll flag. While it is false, the pager neither intercepts
 * nor consumes touches, so the views on its pages still get them but a swipe never moves the
 * pager.
 */
package common.app.my.abstracts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off; pages still change through setCurrentItem.
 */
public class NoScrollLazyViewPager extends ViewPager {

    public boolean scroll = true;

    public NoScrollLazyViewPager(Context context) {
        super(context);
    }

    public NoScrollLazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The flag is read on every touch event, so it can be switched at any time.
     */
    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scroll && super.onInterceptTouchEvent(ev);
    }
}
