/*
 * Debug-logs under a tag; a null message logs as null.
 */
package common.app.utils;

import android.util.Log;

/**
 * Debug logging under a tag.
 */
public class LogUtils {

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
