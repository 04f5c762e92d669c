/*
 * Builds a plain-text ACTION_SEND intent and opens the system chooser. setShareContent must be
 * called before share for the title and image to be included.
 */
package lib.common.core.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import common.app.base.model.http.config.HttpMethods;

/**
 * Shares through the system's share sheet. "pic" shares the content set (title and image); other
 * types share the link of that item's page on the site.
 */
public class ShareHelper {
    public Activity activity;
    public String title;
    public String image;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public ShareHelper setShareContent(String title, String image) {
        this.title = title;
        this.image = image;
        return this;
    }

    public void share(String type, String id, Object extra) {
        String text;
        if ("pic".equals(type)) {
            text = image;
        } else {
            // Example: type "goods" with id "9" gives BASE_SITE + "/wap/#/goods/detail?id=9". A
            // title set earlier then goes on the line above it.
            text = HttpMethods.BASE_SITE + "/wap/#/" + type + "/detail?id=" + id;
        }
        if (!TextUtils.isEmpty(title)) {
            text = title + "\n" + text;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text);
        // A null chooser title makes the system use its default heading.
        activity.startActivity(Intent.createChooser(send, null));
    }
}
