/*
 * Builds its own spinner layout in code; when a message is given, it sits beside the spinner.
 */
package common.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal dialog with a spinner and an optional message.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String message) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        // The padding is in raw pixels, not dp.
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setText(message);
            layout.addView(text);
        }
        setContentView(layout);
        // A touch outside does not close it, but the back key still can, because the dialog stays
        // cancelable.
        setCanceledOnTouchOutside(false);
    }

    /**
     * The isShowing checks make repeated show or dismiss calls do nothing.
     */
    public void showLoading() {
        if (!isShowing()) {
            show();
        }
    }

    public void dismissLoading() {
        if (isShowing()) {
            dismiss();
        }
    }
}
