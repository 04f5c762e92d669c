/*
 * Keeps one application context for code that has no context of its own. getContext returns null
 * until init has run.
 */
package app.core;

import android.content.Context;

/**
 * Holds the application context; App sets it up at start.
 */
public class AppRuntime {

    public static AppRuntime instance = new AppRuntime();
    public Context context;

    public static AppRuntime getInstance() {
        return instance;
    }

    public void init(Context context) {
        // It stores the application context, not the one passed in, so no activity is held.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
