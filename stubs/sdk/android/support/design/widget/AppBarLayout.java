package android.support.design.widget;

/*
 * Replacement of a support-library class that the served SmartRefreshLayout 2.1.0 refers to (the
 * app is on androidx): only what that library uses, delegating to the platform or androidx.
 */
public class AppBarLayout extends android.widget.LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(android.content.Context context) {
        super(context);
    }

    /**
     * The listener is dropped; the real AppBarLayout calls it while scrolling.
     */
    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public int getTotalScrollRange() {
        return 0;
    }
}
