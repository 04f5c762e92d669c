/*
 * Static view and collection helpers with no shared state.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collection;

public class CommonUtils {



    public static int dpToPx(Context context,float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5 pixels.
        return (int) (dp * scale + 0.5f);
    }


    /**
     * Follows only the first child at each level. An empty group yields a null child and so a null
     * result.
     */
    public static TextView findTextView(View view) {
        if(view instanceof TextView){
            return (TextView) view;
        }
        if(view instanceof ViewGroup){
            ViewGroup parent = (ViewGroup) view;
            View firstChild = parent.getChildAt(0);
            return findTextView(firstChild);
        }
        return null;
    }

    public static <V> boolean isEmpty(Collection<V> set) {
        return !(set != null && set.size() != 0);
    }
}
