/*
 * Binds the thirteen views of HomeListAdapter's inner ViewHolder from a row view and nulls them on
 * unbind. ButterKnife.bind in the ViewHolder constructor finds this class by the holder's binary
 * name plus _ViewBinding, so renaming either class breaks the lookup at run time. The holder's
 * constructor styles huaxian right after bind returns, which relies on this constructor having set
 * every field first.
 */
package com.shop.app.taobaoke.malltab.adapter;

import com.whnm.app.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class HomeListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the holder; it is null after the first unbind.
     */
    public HomeListAdapter.ViewHolder target;

    public HomeListAdapter$ViewHolder_ViewBinding(HomeListAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException when the id is missing or the view is another
        // type. Lookups run in order, so a failure leaves earlier fields bound and later ones
        // null.
        target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
        target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
        target.huaxian = Utils.findRequiredViewAsType(source, R.id.huaxian, "field 'huaxian'", TextView.class);
        target.productLook = Utils.findRequiredViewAsType(source, R.id.product_look, "field 'productLook'", TextView.class);
        target.productShop = Utils.findRequiredViewAsType(source, R.id.product_shop, "field 'productShop'", TextView.class);
        target.chanpin = Utils.findRequiredViewAsType(source, R.id.chanpin, "field 'chanpin'", LinearLayout.class);
        target.quanLinearLayout = Utils.findRequiredViewAsType(source, R.id.quanLinearLayout, "field 'quanLinearLayout'", LinearLayout.class);
        target.videoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.videoRelativeLayout, "field 'videoRelativeLayout'", RelativeLayout.class);
        target.fenxiangTextView = Utils.findRequiredViewAsType(source, R.id.fenxiangTextView, "field 'fenxiangTextView'", TextView.class);
        target.typeImageView = Utils.findRequiredViewAsType(source, R.id.typeImageView, "field 'typeImageView'", ImageView.class);
        target.text1TextView = Utils.findRequiredViewAsType(source, R.id.text1TextView, "field 'text1TextView'", TextView.class);
        target.text2TextView = Utils.findRequiredViewAsType(source, R.id.text2TextView, "field 'text2TextView'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeListAdapter.ViewHolder target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields releases the holder's references to the row's views.
        target.productImg = null;
        target.productName = null;
        target.productPrice = null;
        target.huaxian = null;
        target.productLook = null;
        target.productShop = null;
        target.chanpin = null;
        target.quanLinearLayout = null;
        target.videoRelativeLayout = null;
        target.fenxiangTextView = null;
        target.typeImageView = null;
        target.text1TextView = null;
        target.text2TextView = null;
    }
}
