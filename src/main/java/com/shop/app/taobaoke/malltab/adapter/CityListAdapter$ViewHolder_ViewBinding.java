/*
 * Binds the name view of a CityListAdapter$ViewHolder from a source view and nulls it on unbind.
 */
package com.shop.app.taobaoke.malltab.adapter;

import com.whnm.app.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class CityListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CityListAdapter$ViewHolder target;

    /**
     * Throws if R.id.name is absent or is not a TextView.
     */
    public CityListAdapter$ViewHolder_ViewBinding(CityListAdapter$ViewHolder target, View source) {
        this.target = target;
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing it, so the field can still be nulled after
        // this.target is gone; a repeat call throws.
        CityListAdapter$ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.name = null;
    }
}
