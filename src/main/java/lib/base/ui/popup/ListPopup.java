/*
 * Builds a new ListView and AlertDialog on every show. The dialog field holds the latest one, so
 * dismiss closes only that one.
 */
package lib.base.ui.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * A list of choices over the screen, with an optional title; the listener hears the row tapped.
 */
public class ListPopup {

    public Activity activity;
    public String title;
    public List<String> items;
    public AdapterView.OnItemClickListener listener;
    public AlertDialog dialog;

    public ListPopup(Activity activity, String title, List<String> items) {
        this.activity = activity;
        this.title = title;
        this.items = items;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        // The listener is read at tap time, so it may be set after show. A tap does not close the
        // dialog, so the listener or dismiss has to close it.
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onItemClick(parent, view, position, id);
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(list);
        // A null or empty title leaves the dialog without a title.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        dialog = builder.show();
    }

    public void dismiss() {
        // Does nothing before show has been called or once the dialog is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
