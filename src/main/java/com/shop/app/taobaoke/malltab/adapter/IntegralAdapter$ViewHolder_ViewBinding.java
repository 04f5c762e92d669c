/*
 * Fills the view fields of an IntegralAdapter.ViewHolder from one inflated row and later clears
 * them again. The constructor looks up each child view of the row by resource id and stores it in
 * the matching holder field. unbind nulls those same fields and works once per binding; after it
 * runs, the binding no longer keeps the holder.
 */
package com.shop.app.taobaoke.malltab.adapter;

import com.whnm.app.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class IntegralAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so null here marks a binding that has already
     * been released.
     */
    private IntegralAdapter.ViewHolder holder;

    public IntegralAdapter$ViewHolder_ViewBinding(IntegralAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        // Each lookup is required and typed: a missing id, or a view of another class, makes the
        // constructor fail, and the quoted field name goes into that error.
        holder.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
        holder.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
        holder.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
        holder.huaxian = Utils.findRequiredViewAsType(source, R.id.huaxian, "field 'huaxian'", TextView.class);
        holder.productLook = Utils.findRequiredViewAsType(source, R.id.product_look, "field 'productLook'", TextView.class);
        holder.productShop = Utils.findRequiredViewAsType(source, R.id.product_shop, "field 'productShop'", TextView.class);
        holder.chanpin = Utils.findRequiredViewAsType(source, R.id.chanpin, "field 'chanpin'", LinearLayout.class);
        holder.fenxiangTextView = Utils.findRequiredViewAsType(source, R.id.fenxiangTextView, "field 'fenxiangTextView'", TextView.class);
        holder.quanLinearLayout = Utils.findRequiredViewAsType(source, R.id.quanLinearLayout, "field 'quanLinearLayout'", LinearLayout.class);
        holder.typeImageView = Utils.findRequiredViewAsType(source, R.id.typeImageView, "field 'typeImageView'", ImageView.class);
        holder.text1TextView = Utils.findRequiredViewAsType(source, R.id.text1TextView, "field 'text1TextView'", TextView.class);
        holder.text2TextView = Utils.findRequiredViewAsType(source, R.id.text2TextView, "field 'text2TextView'", TextView.class);
    }


    @Override
    public void unbind() {
        IntegralAdapter.ViewHolder target = holder;
        // A second call finds holder already null and throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are reset, which is what makes a repeated call reach the check
        // above.
        holder = null;

        // Drops the holder's references to the row's views; this list must name the same fields
        // the constructor filled.
        target.productImg = null;
        target.productName = null;
        target.productPrice = null;
        target.huaxian = null;
        target.productLook = null;
        target.productShop = null;
        target.chanpin = null;
        target.fenxiangTextView = null;
        target.quanLinearLayout = null;
        target.typeImageView = null;
        target.text1TextView = null;
        target.text2TextView = null;
    }
}
