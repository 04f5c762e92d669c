package android.support.v4.app;

/*
 * Shim of a support-library class (not served) that the served SmartRefreshLayout 2.1.0 classes
 * name: it stands for the androidx class it extends, or is a bare type that the library only tests
 * views against (no view of the app is one).
 */
public abstract class Fragment {
}
