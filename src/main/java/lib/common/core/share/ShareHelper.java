package lib.common.core.share;

import android.app.Activity;
import android.content.Intent;

import common.app.base.model.http.config.HttpMethods;

/**
 * Shares an item of the app (e.g. "product" with its id) as a link through the system's share
 * sheet.
 */
public class ShareHelper {

    public Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    /** The extra may be null; it is added after the link when given. */
    public void share(String type, String id, String extra) {
        String text = HttpMethods.getBaseUrl() + "share/" + type + "/" + id + (extra == null ? "" : " " + extra);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, null));
    }
}
