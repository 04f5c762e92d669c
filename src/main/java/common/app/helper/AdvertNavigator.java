/*
 * Opens the target of an advert or menu link. "url" opens the web screen "common.app.my.WebHor"
 * with the target and the title. "app" loads the target class by name and opens a fragment through
 * EmptyContentActivity, or anything else as an activity with the title. ActivityRouter builds all
 * intents, and the boolean result reports whether anything started.
 */
package common.app.helper;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import common.app.ActivityRouter;
import common.app.base.fragment.mall.model.AdvertEntity;

/**
 * Opens what an advert or a menu entry links to. link_in names the kind of link: "app" for a screen
 * of this app by class name in link_objid (a fragment opens inside the router's empty-content
 * activity), "url" for a web page at link_objid. Other kinds open nothing.
 */
public class AdvertNavigator {

    public static final String LINK_APP = "app";
    public static final String LINK_URL = "url";

    public static void open(Context context, AdvertEntity advert) {
        if (advert == null) {
            return;
        }
        // The advert's title becomes the title of the opened screen, and whether anything opened
        // is not reported to the caller.
        open(context, advert.getLink_in(), advert.getLink_objid(), advert.getTitle());
    }

    /**
     * @return whether a screen was opened
     */
    public static boolean open(Context context, String linkIn, String target, String title) {
        // An empty or missing target opens nothing for every link kind, "url" included.
        if (target == null || target.isEmpty()) {
            return false;
        }
        // The web page link is checked first and passes the target unchanged as the "url" extra.
        if (LINK_URL.equals(linkIn)) {
            Intent intent = ActivityRouter.getIntent(context, "common.app.my.WebHor");
            intent.putExtra("url", target);
            intent.putExtra("title", title);
            context.startActivity(intent);
            return true;
        }
        if (!LINK_APP.equals(linkIn)) {
            return false;
        }
        Class<?> screen;
        try {
            // Loading the class first turns an unknown name into a false return, instead of an
            // exception when the activity is started.
            screen = Class.forName(target);
        } catch (ClassNotFoundException e) {
            return false;
        }
        // Fragment subclasses cannot be started as activities, so they go into the empty-content
        // host and get the intent extras as arguments. The title is not passed on this path.
        if (Fragment.class.isAssignableFrom(screen)) {
            ActivityRouter.startEmptyContentActivity(context, target);
        } else {
            Intent intent = ActivityRouter.getIntent(context, target);
            // Only the activity path gets the title extra; the web path also passes it, but the
            // fragment path does not.
            intent.putExtra("title", title);
            context.startActivity(intent);
        }
        return true;
    }
}
