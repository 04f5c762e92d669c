/*
 * A RecyclerView for PullToRefreshLayout: canScrollVertically(-1) false means the top is reached,
 * and (1) false means the bottom is; a list too short to scroll allows both pulls.
 */
package common.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class PullableRecyclerView extends RecyclerView implements Pullable {

    public PullableRecyclerView(Context context, AttributeSet attrs) {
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
