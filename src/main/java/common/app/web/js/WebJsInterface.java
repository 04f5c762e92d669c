/*
 * Holds the hosting activity and the from value given at construction.
 */
package common.app.web.js;

import android.app.Activity;

/**
 * The object the app's web pages reach as "androidapp"; from names the screen that opened the
 * page.
 */
public class WebJsInterface {
    public Activity activity;
    public String from;

    public WebJsInterface(Activity activity, String from) {
        this.activity = activity;
        this.from = from;
    }
}
