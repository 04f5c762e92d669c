/*
 * Looks up the row's class-name TextView and body LinearLayout by resource id and stores them in
 * the holder. unbind sets both fields and the binding's own target to null. A missing view, or a
 * view of the wrong type, makes the constructor throw with the field name in the message.
 */
package com.shop.app.taobaoke.malltab.adapter;

import com.whnm.app.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class ProductDetailPiFaDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ProductDetailPiFaDetailAdapter$ViewHolder target;

    public ProductDetailPiFaDetailAdapter$ViewHolder_ViewBinding(ProductDetailPiFaDetailAdapter$ViewHolder target, View source) {
        this.target = target;

        target.productClassName = Utils.findRequiredViewAsType(source, R.id.product_class_name, "field 'productClassName'", TextView.class);
        target.itemBody = Utils.findRequiredViewAsType(source, R.id.item_body, "field 'itemBody'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ProductDetailPiFaDetailAdapter$ViewHolder target = this.target;
        // A second unbind throws here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productClassName = null;
        target.itemBody = null;
    }
}
