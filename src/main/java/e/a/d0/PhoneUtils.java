/*
 * Static helper that opens the system dialer and keeps no state.
 */
package e.a.d0;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Phone calls.
 */
public class PhoneUtils {

    /** Opens the dialer with the number; nothing when it is blank. The listener may be null. */
    public static void call(Activity activity, String phone, Runnable listener) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only fills in the dialer, so no call is placed and no call permission is
        // needed. The listener runs as soon as the dialer has been started, not after a call.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        if (listener != null) {
            listener.run();
        }
    }
}
