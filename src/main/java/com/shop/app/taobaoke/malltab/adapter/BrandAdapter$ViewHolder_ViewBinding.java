/*
 * Fills a BrandAdapter$ViewHolder with the name and brand_logo views found under a source view,
 * and nulls them again on unbind. A missing id or a wrong view type makes the lookup throw, with
 * the quoted field name in its message.
 */
package com.shop.app.taobaoke.malltab.adapter;

import com.whnm.app.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class BrandAdapter$ViewHolder_ViewBinding implements Unbinder {
    public BrandAdapter$ViewHolder target;

    public BrandAdapter$ViewHolder_ViewBinding(BrandAdapter$ViewHolder target, View source) {
        this.target = target;
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.brandLogo = Utils.findRequiredViewAsType(source, R.id.brand_logo, "field 'brandLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        BrandAdapter$ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind throws above.
        this.target = null;
        target.name = null;
        target.brandLogo = null;
    }
}
