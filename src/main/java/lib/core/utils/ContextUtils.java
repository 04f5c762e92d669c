package lib.core.utils;

import android.content.Context;

/**
 * Keeps the application context for code that has none at hand.
 */
public class ContextUtils {

    public static Context context;

    public static void init(Context context) {
        ContextUtils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
