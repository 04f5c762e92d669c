/*
 * Each create returns a new wrapper. showInput builds, shows and returns a platform AlertDialog so
 * the caller can dismiss it later.
 */
package lib.core.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import com.whnm.app.R;

/**
 * Asks for the pay password: a dialog with one hidden numeric field; confirming hands its text to
 * the listener (possibly empty), cancelling hands nothing.
 */
public class PasswordDialog {

    public interface OnInputListener {
        void onInput(String password);
    }

    public Activity activity;

    public PasswordDialog(Activity activity) {
        this.activity = activity;
    }

    public static PasswordDialog create(Activity activity) {
        return new PasswordDialog(activity);
    }

    public AlertDialog showInput(final OnInputListener listener) {
        final EditText input = new EditText(activity);
        // The number class with the password variation gives a digit keypad and masks what is
        // typed.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setHint(R.string.wallet_hint_pwd);
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.pay_pwd_title)
                .setView(input)
                .setPositiveButton(R.string.wallet_submit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Surrounding spaces are trimmed before the listener gets the text. The
                        // listener is called without a null check, so showInput needs a non-null
                        // one.
                        listener.onInput(input.getText().toString().trim());
                    }
                })
                .setNegativeButton(R.string.wallet_cancel, null)
                .show();
    }
}
