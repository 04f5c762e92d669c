package android.support.v4.widget;

/*
 * Replacement of a support-library class that the served SmartRefreshLayout 2.1.0 refers to (the
 * app is on androidx): only what that library uses, delegating to the platform or androidx.
 */
public class NestedScrollView extends android.widget.FrameLayout {

    public NestedScrollView(android.content.Context context) {
        super(context);
    }

    /**
     * Does nothing; the real one scrolls.
     */
    public void fling(int velocityY) {
    }
}
