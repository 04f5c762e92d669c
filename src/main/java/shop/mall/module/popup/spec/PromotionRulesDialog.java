/*
 * The constructor both builds and shows the dialog, so there is no separate show call. The confirm
 * button has no listener and only closes the dialog.
 */
package shop.mall.module.popup.spec;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.whnm.app.R;

/**
 * Shows the promotion's rules (the text given) at once.
 */
public class PromotionRulesDialog {

    public AlertDialog dialog;

    public PromotionRulesDialog(Activity activity, String rules) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.shop_detail_rules)
                .setMessage(rules)
                .setPositiveButton(R.string.shop_confirm, null)
                .show();
    }
}
