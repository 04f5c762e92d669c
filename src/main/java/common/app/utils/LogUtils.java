package common.app.utils;

import android.util.Log;

/** Debug log lines. */
public class LogUtils {

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
