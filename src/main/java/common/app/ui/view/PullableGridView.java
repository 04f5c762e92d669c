/*
 * A GridView for PullToRefreshLayout: a pull down may start only when it cannot scroll further up,
 * and a pull up only when it cannot scroll further down.
 */
package common.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView as the content of a PullToRefreshLayout.
 */
public class PullableGridView extends GridView implements Pullable {

    public PullableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canPullDown() {
        return !canScrollVertically(-1);
    }

    @Override
    public boolean canPullUp() {
        return !canScrollVertically(1);
    }
}
