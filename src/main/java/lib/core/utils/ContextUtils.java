/*
 * init must run before getContext, which otherwise returns null.
 */
package lib.core.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;

/**
 * Keeps the application context for code that has none at hand.
 */
public class ContextUtils {

    public static Context context;

    public static void init(Context context) {
        // Storing the application context instead of the one passed in keeps this static field
        // from holding an activity.
        ContextUtils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /** Prepares an activity's window for video and web content (translucent pixel format). */
    public static void setupWindow(Activity activity) {
        // Only the pixel format changes; other window settings stay as they are.
        activity.getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }
}
