/*
 * Starts MainActivity from the application context, so it can be called from code that has no
 * activity.
 */
package core.app;

import android.content.Context;
import android.content.Intent;

import com.app.base.activity.MainActivity;

import app.core.AppRuntime;

/**
 * Opens the app's main screens from anywhere.
 */
public class AppNavigator {

    /** Back to the main screen, closing the screens above it. */
    public static void openMain() {
        Context context = AppRuntime.getInstance().getContext();
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK is required to start an activity from a non-activity context; CLEAR_TOP
        // finishes the screens above an existing MainActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
