package android.support.v4.content;

/*
 * Replacement of a support-library class that the served SmartRefreshLayout 2.1.0 refers to (the
 * app is on androidx): only what that library uses, delegating to the platform or androidx.
 */
public class ContextCompat {

    public static int getColor(android.content.Context context, int id) {
        // Context.getColor needs API 23, unlike ContextCompat.
        return context.getColor(id);
    }
}
