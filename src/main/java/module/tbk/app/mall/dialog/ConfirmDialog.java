/*
 * Builds the dialog from a layout once, in the constructor. Only the cancel button closes it here,
 * so the confirm listener must call dismissDialog if the dialog should close.
 */
package module.tbk.app.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.whnm.app.R;

/**
 * A question with cancel and confirm; confirm goes to the listener given, cancel closes the dialog.
 */
public class ConfirmDialog {
    public Dialog dialog;

    public ConfirmDialog(Context context, View.OnClickListener confirmListener) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.tbk_confirm_dialog);
        dialog.findViewById(R.id.tbk_dialog_confirm).setOnClickListener(confirmListener);
        dialog.findViewById(R.id.tbk_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        // Does nothing when the dialog is already hidden.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
