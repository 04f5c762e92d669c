/*
 * Builds the popup from the more-menu layout once, and show then drops it below the anchor. Each
 * item click dismisses the popup and reports that item's index in ITEMS to the listener set
 * through setItemListener.
 */
package shop.mall.module.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.whnm.app.R;

/**
 * The detail page's "more" menu under its button: 0 home, 1 cart, 2 QR code, 3 share.
 */
public class MoreMenuPopup {

    /**
     * The order here fixes the index passed to onItemClick.
     */
    public static final int[] ITEMS = {R.id.more_home, R.id.more_cart, R.id.more_qrcode, R.id.more_share};

    public PopupWindow popupWindow;
    public ItemListener listener;

    public MoreMenuPopup(Activity activity) {
        View content = LayoutInflater.from(activity).inflate(R.layout.popup_more_menu, null);
        // Focusable, so it takes touches and the back key while shown; with outside touches on, a
        // tap elsewhere dismisses it.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        for (int i = 0; i < ITEMS.length; i++) {
            // A copy made each time round, because the lambda needs an effectively final index.
            final int position = i;
            content.findViewById(ITEMS[i]).setOnClickListener(v -> {
                // Dismissed before the listener runs, so the menu is already gone whatever the
                // listener does next.
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onItemClick(position);
                }
            });
        }
    }

    public void setItemListener(ItemListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public interface ItemListener {
        void onItemClick(int position);
    }
}
