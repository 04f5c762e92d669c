package android.support.design.widget;

/*
 * Replacement of a support-library class that the served SmartRefreshLayout 2.1.0 refers to (the
 * app is on androidx): only what that library uses, delegating to the platform or androidx.
 */
public class CoordinatorLayout extends android.view.ViewGroup {

    public CoordinatorLayout(android.content.Context context) {
        super(context);
    }

    /**
     * Lays out no children, unlike the real CoordinatorLayout.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
