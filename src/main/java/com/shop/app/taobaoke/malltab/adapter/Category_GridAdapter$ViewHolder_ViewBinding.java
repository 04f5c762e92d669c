/*
 * Assigns the three Category_GridAdapter$ViewHolder views from a source view and nulls them on
 * unbind. Each lookup throws IllegalStateException when an id is missing or the view has another
 * type, so a layout lacking any of these ids fails as soon as it is bound.
 */
package com.shop.app.taobaoke.malltab.adapter;

import com.whnm.app.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class Category_GridAdapter$ViewHolder_ViewBinding implements Unbinder {
    public Category_GridAdapter$ViewHolder target;

    public Category_GridAdapter$ViewHolder_ViewBinding(Category_GridAdapter$ViewHolder target, View source) {
        this.target = target;
        target.categoreLogo = Utils.findRequiredViewAsType(source, R.id.categore_logo, "field 'categoreLogo'", ImageView.class);
        target.categoreName = Utils.findRequiredViewAsType(source, R.id.categore_name, "field 'categoreName'", TextView.class);
        target.sousuo = Utils.findRequiredViewAsType(source, R.id.sousuo, "field 'sousuo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Category_GridAdapter$ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call throw.
        this.target = null;
        target.categoreLogo = null;
        target.categoreName = null;
        target.sousuo = null;
    }
}
