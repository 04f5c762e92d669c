/*
 * A dialog click handler that passes the image URL to a WebHor screen's saveImage and shows the
 * saved path in a toast.
 */
package common.app.web;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import com.whnm.app.R;

import common.app.my.WebHor;

/** The "save image" item of the web page's long-press dialog: saves the image at url. */
public class SaveImageListener implements DialogInterface.OnClickListener {
    public Activity activity;
    public String url;

    public SaveImageListener(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only a WebHor host can save; for any other activity the click does nothing, and a null
        // path gives no toast.
        if (activity instanceof WebHor) {
            ((WebHor) activity).saveImage(url, path -> {
                if (path != null) {
                    Toast.makeText(activity, activity.getString(R.string.common_save_success) + path, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
