/*
 * Wraps one AlertDialog built in the constructor, so show and dismiss act on the same instance
 * across calls. Both buttons forward to a single listener field.
 */
package lib.base.view.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.whnm.app.R;

/**
 * A tip with confirm and cancel; the listener may be set after show().
 */
public class TipDialog {

    public AlertDialog dialog;
    public OnDialogClickListener listener;

    public TipDialog(Activity activity, String message) {
        dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.shop_confirm, (d, which) -> {
                    // Each button reads the listener when clicked. With no listener set, a click
                    // only closes the dialog, as AlertDialog does for its buttons.
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .setNegativeButton(R.string.shop_cancel, (d, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .create();
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface OnDialogClickListener {
        void onConfirm();

        void onCancel();
    }
}
