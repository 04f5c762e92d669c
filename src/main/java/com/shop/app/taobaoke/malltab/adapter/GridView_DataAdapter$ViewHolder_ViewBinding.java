/*
 * Binds the four GridView_DataAdapter$ViewHolder views from a source view and nulls them again on
 * unbind. The constructor stores the target before any lookup. Each lookup throws
 * IllegalStateException when its id is absent or holds another view type, so a failed constructor
 * leaves the earlier fields set.
 */
package com.shop.app.taobaoke.malltab.adapter;

import com.whnm.app.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class GridView_DataAdapter$ViewHolder_ViewBinding implements Unbinder {
    public GridView_DataAdapter$ViewHolder target;

    public GridView_DataAdapter$ViewHolder_ViewBinding(GridView_DataAdapter$ViewHolder target, View source) {
        this.target = target;
        target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
        target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
        target.chanpin = Utils.findRequiredViewAsType(source, R.id.chanpin, "field 'chanpin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GridView_DataAdapter$ViewHolder target = this.target;
        // Guards against a double unbind: the stored target is nulled below, so only the first
        // call clears the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.productImg = null;
        target.productName = null;
        target.productPrice = null;
        target.chanpin = null;
    }
}
