/*
 * Forwards every scroll position change of this ScrollView to a single listener, after the
 * framework has handled it.
 */
package common.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener each scroll change (for title bars that fade in).
 */
public class TranslucentScrollView extends ScrollView {

    public OnScrollChangedListener listener;

    public TranslucentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        // The listener gets the old position before the new one, the reverse of the framework's
        // order; scrolling from 0 to 120 gives (this, 0, 0, 0, 120).
        super.onScrollChanged(left, top, oldLeft, oldTop);
        if (listener != null) {
            listener.onScrollChanged(this, oldLeft, oldTop, left, top);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollView who, int oldLeft, int oldTop, int left, int top);
    }
}
