/*
 * Keeps one pending callback per requester. request finds the permissions not yet granted and
 * either answers at once or stores the callback and asks the system; onResult then answers the
 * callback and clears it. A second request made before the first is answered replaces the stored
 * callback, so only the later one is answered.
 */
package common.app.support.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions for an activity and answers its callback: at once when all are
 * granted, else from the activity's onRequestPermissionsResult.
 */
public class PermissionRequester {

    public static final int REQUEST_CODE = 0x5e;
    public PermissionCallback callback;

    public void request(Activity activity, String[] permissions, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty permissions array also lands here and is answered as granted without asking.
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        this.callback = callback;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    public void onResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes belong to other code in the activity, and a null
        // callback means no request is pending.
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        PermissionCallback answer = callback;
        // The callback is cleared before it is answered, so it can start a new request, and a
        // repeated result is ignored.
        callback = null;
        if (denied.isEmpty()) {
            answer.onGranted();
        } else {
            answer.onDenied(denied);
        }
    }
}
