/*
 * Places XML-declared content between a header status line and a footer status line.
 * onInterceptTouchEvent takes over a drag when the Pullable content allows its direction. On
 * release, onTouchEvent compares the total drag with a threshold to start a refresh or a load. The
 * status line stays hidden during the drag and shows only from the start of the listener's work
 * until the matching finish call.
 */
package common.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.whnm.app.R;

/**
 * A layout around one content view: pulling the content down past its top refreshes, pulling it
 * up past its end loads more; neither while refresh is disabled. The listener's work ends with
 * refreshFinish / loadMoreFinish (0 = done, other = failed).
 */
public class PullToRefreshLayout extends LinearLayout {

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    public static final int SUCCEED = 0;

    public OnRefreshListener listener;
    public TextView headView;
    public TextView footView;
    public boolean refreshEnabled = true;
    public float downY;
    public float threshold;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 60dp in pixels: at density 3 a drag must exceed 180px to count.
        threshold = 60 * context.getResources().getDisplayMetrics().density;
        headView = stateView(context);
        footView = stateView(context);
    }

    TextView stateView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 20, 0, 20);
        view.setVisibility(GONE);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only when the layout is inflated from XML. It puts the header first
        // and the footer last, around whatever children the XML declared.
        addView(headView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Children between the header and the footer get height 0 and weight 1, so they share the
        // space the status lines leave.
        for (int i = 1; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            params.height = 0;
            params.weight = 1;
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void enableRefresh() {
        refreshEnabled = true;
    }

    public void disableRefresh() {
        refreshEnabled = false;
    }

    /**
     * Returns the first Pullable child; when there is none it returns null, and no drag is ever
     * taken over.
     */
    public Pullable content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Pullable) {
                return (Pullable) getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            Pullable content = content();
            // Intercepting hands the rest of the gesture to onTouchEvent. A drag down is taken
            // only when the content is at its top, and a drag up only when it is at its end.
            return refreshEnabled && content != null && ((dy > 0 && content.canPullDown()) || (dy < 0 && content.canPullUp()));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            // dy is measured from the DOWN position. With a 180px threshold, 200px down refreshes,
            // 100px does nothing and 200px up loads more.
            if (dy > threshold) {
                autoRefresh();
            } else if (dy < -threshold) {
                autoLoad();
            }
        }
        // Returning true keeps the gesture here, including the UP that decides the action.
        return true;
    }

    /** Refreshes as a pull down does. */
    public void autoRefresh() {
        if (!refreshEnabled || listener == null) {
            return;
        }
        headView.setText(R.string.pull_refreshing);
        headView.setVisibility(VISIBLE);
        listener.onRefresh(this);
    }

    /** Loads more as a pull up does. */
    public void autoLoad() {
        if (listener == null) {
            return;
        }
        footView.setText(R.string.pull_loading);
        footView.setVisibility(VISIBLE);
        listener.onLoadMore(this);
    }

    public void refreshFinish(int result) {
        headView.setVisibility(GONE);
    }

    public void loadMoreFinish(int result) {
        footView.setVisibility(GONE);
    }
}
