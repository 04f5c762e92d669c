package android.support.v4.app;

/*
 * Replacement of a support-library class that the served SmartRefreshLayout 2.1.0 refers to (the
 * app is on androidx): only what that library uses, delegating to the platform or androidx.
 */
public class FragmentActivity extends android.app.Activity {

    /**
     * Fresh manager each call; the real returns one shared.
     */
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager();
    }
}
