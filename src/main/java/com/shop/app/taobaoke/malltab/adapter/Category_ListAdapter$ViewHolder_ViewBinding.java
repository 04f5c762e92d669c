/*
 * Binds the five views of a Category_ListAdapter$ViewHolder from a source view and releases them
 * on unbind. The target is kept so unbind can reach the same holder. Unbind takes a local copy,
 * nulls the stored target and then the fields, so a second call finds null and throws. Each lookup
 * checks both presence and class: a product_goto_chat view that is not a Button, for instance,
 * throws IllegalStateException.
 */
package com.shop.app.taobaoke.malltab.adapter;

import com.whnm.app.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class Category_ListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public Category_ListAdapter$ViewHolder target;

    public Category_ListAdapter$ViewHolder_ViewBinding(Category_ListAdapter$ViewHolder target, View source) {
        this.target = target;
        target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
        target.productShop = Utils.findRequiredViewAsType(source, R.id.product_shop, "field 'productShop'", TextView.class);
        target.productGotoChat = Utils.findRequiredViewAsType(source, R.id.product_goto_chat, "field 'productGotoChat'", Button.class);
        target.chanpin = Utils.findRequiredViewAsType(source, R.id.chanpin, "field 'chanpin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Category_ListAdapter$ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.productImg = null;
        target.productName = null;
        target.productShop = null;
        target.productGotoChat = null;
        target.chanpin = null;
    }
}
