/*
 * Shows short toasts through the application context from AppRuntime, so callers need no activity.
 * show(int) resolves the string first.
 */
package lib.base.widget.toast;

import android.widget.Toast;

import app.core.AppRuntime;

public class ToastUtils {

    public static void show(String message) {
        Toast.makeText(AppRuntime.getInstance().getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        show(AppRuntime.getInstance().getContext().getString(resId));
    }
}
