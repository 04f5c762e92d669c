/*
 * Every showDialog builds and shows a new AlertDialog, and the dialog field keeps the latest.
 */
package shop.mall.module.dialog.text;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.whnm.app.R;

/**
 * A dialog with a title and a text; the listener (may be null) hears the confirm button.
 */
public class ContentDialog {

    public Activity activity;
    public String title;
    public String content;
    public View.OnClickListener listener;
    public AlertDialog dialog;

    public ContentDialog(Activity activity, String title, String content, View.OnClickListener listener) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    public void showDialog() {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(R.string.shop_confirm, (d, which) -> {
                    if (listener != null) {
                        // The listener receives null instead of a view, so it cannot use its
                        // argument. The dialog closes after the click, as AlertDialog does for its
                        // buttons.
                        listener.onClick(null);
                    }
                })
                .show();
    }
}
