package android.support.v7.widget;

/*
 * Replacement of a support-library class that the served SmartRefreshLayout 2.1.0 refers to (the
 * app is on androidx): only what that library uses, delegating to the platform or androidx.
 */
public class RecyclerView extends android.view.ViewGroup {

    public RecyclerView(android.content.Context context) {
        super(context);
    }

    /**
     * Never flings and reports false; the real may fling.
     */
    public boolean fling(int velocityX, int velocityY) {
        return false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
