/*
 * Fills a BusinessCategoryAdapter$ViewHolder with the name view from a source view and releases it
 * on unbind. The constructor must run before unbind, and unbind may run only once.
 */
package com.shop.app.taobaoke.malltab.adapter;

import com.whnm.app.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class BusinessCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    public BusinessCategoryAdapter$ViewHolder target;

    /**
     * Throws if R.id.name is missing or is not a TextView.
     */
    public BusinessCategoryAdapter$ViewHolder_ViewBinding(BusinessCategoryAdapter$ViewHolder target, View source) {
        this.target = target;
        // The quoted field name appears in the exception message when the lookup fails.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        BusinessCategoryAdapter$ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.name = null;
    }
}
