/*
 * Looks up each of the twelve ViewHolder views in an inflated item view by resource id, casts it
 * to the declared widget type and stores it in the matching holder field. unbind later clears
 * those same fields. The constructor does every lookup at once. If the layout lacks any of the
 * ids, or holds a different widget type under one, construction throws before the holder is used.
 * unbind may run only once per binding.
 */
package com.shop.app.taobaoke.malltab.adapter;

import com.whnm.app.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class IntegralAdapters$ViewHolder_ViewBinding implements Unbinder {
    /**
     * This is the holder being bound. unbind sets it to null, and that null is how a second unbind
     * call is detected.
     */
    public IntegralAdapters.ViewHolder target;

    public IntegralAdapters$ViewHolder_ViewBinding(IntegralAdapters.ViewHolder target, View source) {
        this.target = target;

        // The string argument names the field in the exception message when a lookup fails. Every
        // line below follows the same pattern, so a new holder field needs a matching line here
        // and a matching null assignment in unbind.
        target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
        target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
        target.huaxian = Utils.findRequiredViewAsType(source, R.id.huaxian, "field 'huaxian'", TextView.class);
        target.productCollection = Utils.findRequiredViewAsType(source, R.id.product_collection, "field 'productCollection'", TextView.class);
        target.productShop = Utils.findRequiredViewAsType(source, R.id.product_shop, "field 'productShop'", TextView.class);
        target.fenxiangTextView = Utils.findRequiredViewAsType(source, R.id.fenxiangTextView, "field 'fenxiangTextView'", TextView.class);
        target.chanpin = Utils.findRequiredViewAsType(source, R.id.chanpin, "field 'chanpin'", LinearLayout.class);
        target.quanLinearLayout = Utils.findRequiredViewAsType(source, R.id.quanLinearLayout, "field 'quanLinearLayout'", LinearLayout.class);
        target.typeImageView = Utils.findRequiredViewAsType(source, R.id.typeImageView, "field 'typeImageView'", ImageView.class);
        target.text1TextView = Utils.findRequiredViewAsType(source, R.id.text1TextView, "field 'text1TextView'", TextView.class);
        target.text2TextView = Utils.findRequiredViewAsType(source, R.id.text2TextView, "field 'text2TextView'", TextView.class);
    }

    @Override
    public void unbind() {
        IntegralAdapters.ViewHolder target = this.target;
        // A second unbind lands here because the first call already set this.target to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null drops the holder's references to the item views. These are
        // the same twelve fields the constructor set.
        target.productImg = null;
        target.productName = null;
        target.productPrice = null;
        target.huaxian = null;
        target.productCollection = null;
        target.productShop = null;
        target.fenxiangTextView = null;
        target.chanpin = null;
        target.quanLinearLayout = null;
        target.typeImageView = null;
        target.text1TextView = null;
        target.text2TextView = null;
    }
}
