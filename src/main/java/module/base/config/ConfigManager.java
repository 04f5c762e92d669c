/*
 * getInstance creates a new wrapper on each call, but the platform returns the same
 * SharedPreferences object for the same file name, so all wrappers see the same values.
 */
package module.base.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings that the user chooses (e.g. "pattern": true shows the me menu as a list),
 * kept in preferences.
 */
public class ConfigManager {

    public static final String PREFS = "config";

    public SharedPreferences prefs;

    public ConfigManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static ConfigManager getInstance(Context context) {
        return new ConfigManager(context);
    }

    public boolean getBoolean(String key) {
        // A key that was never written reads as false.
        return prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, while reads see the new value at once.
        prefs.edit().putBoolean(key, value).apply();
    }
}
