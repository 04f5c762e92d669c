/*
 * Answers through the callback on the caller's thread before verify returns.
 */
package lib.core.pay.verify;

import android.app.Activity;

import com.whnm.app.R;

import app.core.AccountManager;

import lib.base.widget.toast.ToastUtils;

/**
 * The check made before a payment asks for the pay password: a user must be signed in, since the
 * password is the signed-in user's.
 */
public class PayVerifier {

    public interface VerifyCallback {
        void onResult(boolean success);
    }

    public Activity activity;

    public PayVerifier(Activity activity) {
        this.activity = activity;
    }

    /** Answers true when a user is signed in; otherwise false, telling the user when showTip is set. */
    public void verify(VerifyCallback callback, boolean showTip) {
        // Signed in means only that AccountManager holds a non-null account.
        boolean signedIn = AccountManager.getInstance().getAccount() != null;
        if (!signedIn && showTip) {
            ToastUtils.show(activity.getString(R.string.pay_login_first));
        }
        // The callback runs in both cases, so the caller must handle false itself.
        callback.onResult(signedIn);
    }
}
