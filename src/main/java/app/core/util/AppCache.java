/*
 * Wraps one private SharedPreferences file, "app_cache", behind a process-wide instance.
 * getInstance must be called with a context before get or put.
 */
package app.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A persistent string cache, kept in the preferences of the application it is asked for.
 */
public class AppCache {

    public static AppCache instance;
    public SharedPreferences preferences;
    public Context application;

    public AppCache(Context context) {
        application = context.getApplicationContext();
        preferences = context.getApplicationContext().getSharedPreferences("app_cache", Context.MODE_PRIVATE);
    }

    public static synchronized AppCache getInstance(Context context) {
        // The instance is rebuilt only when the application context differs by identity from the
        // one it was built with, so later calls from any activity reuse it.
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new AppCache(context);
        }
        return instance;
    }

    /** The value kept under key, or null when there is none. */
    public String get(String key) {
        // A missing key gives null, not an empty string.
        return preferences.getString(key, null);
    }

    public void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a get made right
        // after sees the new value.
        preferences.edit().putString(key, value).apply();
    }
}
