/*
 * Holds the settings of a two-button dialog and builds the AlertDialog in prepare or, at the
 * latest, in show. Later shows reuse the built dialog. The buttons read the listener at click
 * time, so it may be set after the dialog is built.
 */
package core.lib.view.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.whnm.app.R;

/**
 * A confirm/cancel dialog with one message; the listener decides what each button does.
 */
public class AlertDialogHelper {

    public Context context;
    public String message;
    public boolean cancelable = true;
    public DialogListener listener;
    public AlertDialog dialog;

    public AlertDialogHelper(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    public void setMessage(String message) {
        this.message = message;
        // Updates a dialog that is already built; otherwise the text is used when the dialog is
        // built.
        if (dialog != null) {
            dialog.setMessage(message);
        }
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    /** Builds the dialog without showing it. */
    public void prepare() {
        dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Each button also closes the dialog, as AlertDialog does after a button
                        // click; a back press or an outside tap cancels without calling onCancel.
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .create();
    }

    public void show() {
        if (dialog == null) {
            prepare();
        }
        // Applied on every show, so setCancelable called after prepare still takes effect on the
        // next show.
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public void dismiss() {
        // Does nothing before the dialog is built or while it is hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface DialogListener {
        void onConfirm();

        void onCancel();
    }
}
