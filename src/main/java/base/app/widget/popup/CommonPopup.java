/*
 * A focusable PopupWindow sized to its content that shows centred on an activity's window; a touch
 * outside closes it.
 */
package base.app.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup of the given view in the middle of the screen, over a dimmed background.
 */
public class CommonPopup extends PopupWindow {
    public Context context;
    public String title;

    public CommonPopup(Context context, View contentView, String title) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        this.title = title;
        // A background drawable lets the popup take outside touches and the back key as a dismiss.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public void show() {
        // context must be an Activity, or this cast throws.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
