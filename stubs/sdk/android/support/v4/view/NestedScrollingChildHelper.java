package android.support.v4.view;

/*
 * Replacement of a support-library class that the served SmartRefreshLayout 2.1.0 refers to (the
 * app is on androidx): only what that library uses, delegating to the platform or androidx.
 */
public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {

    public NestedScrollingChildHelper(android.view.View view) {
        super(view);
    }
}
