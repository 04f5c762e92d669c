/*
 * Fills the five LoucengAdapters$ViewHolder fields from an inflated item view by resource id, and
 * sets them back to null on unbind. A missing id, or a view of the wrong type, makes the
 * constructor throw with the field name in the message. unbind may run only once per binding.
 */
package com.shop.app.taobaoke.malltab.adapter;

import com.whnm.app.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class LoucengAdapters$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind and null afterwards, which is what makes a
     * second unbind throw.
     */
    public LoucengAdapters$ViewHolder target;

    public LoucengAdapters$ViewHolder_ViewBinding(LoucengAdapters$ViewHolder target, View source) {
        this.target = target;

        target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
        target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
        target.huaxian = Utils.findRequiredViewAsType(source, R.id.huaxian, "field 'huaxian'", TextView.class);
        target.chanpin = Utils.findRequiredViewAsType(source, R.id.chanpin, "field 'chanpin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LoucengAdapters$ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the five fields the constructor set. Keep both lists in step when adding
        // a view.
        target.productImg = null;
        target.productName = null;
        target.productPrice = null;
        target.huaxian = null;
        target.chanpin = null;
    }
}
