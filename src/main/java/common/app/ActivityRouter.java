/*
 * Builds explicit intents from class names. startActivity opens one activity, and
 * startEmptyContentActivity opens EmptyContentActivity and names the fragment it should show. All
 * three share getIntent, so the new-task flag is applied the same way everywhere.
 */
package common.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens screens by class name: an activity directly, a fragment inside {@link EmptyContentActivity}.
 */
public class ActivityRouter {

    /** An intent for the activity of that name; never null, even when no such class is built. */
    public static Intent getIntent(Context context, String activityClass) {
        Intent intent = new Intent();
        intent.setClassName(context, activityClass);
        // Starting an activity from a context that is not an Activity, such as an application or
        // service context, needs FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void startActivity(Context context, String activityClass) {
        context.startActivity(getIntent(context, activityClass));
    }

    /** Shows the fragment of that name alone in an {@link EmptyContentActivity}. */
    public static void startEmptyContentActivity(Context context, String fragmentClass) {
        Intent intent = getIntent(context, EmptyContentActivity.class.getName());
        // EmptyContentActivity reads this extra to pick the fragment class, and it also receives
        // it among the arguments, because every extra is passed on.
        intent.putExtra(EmptyContentActivity.EXTRA_FRAGMENT, fragmentClass);
        context.startActivity(intent);
    }
}
