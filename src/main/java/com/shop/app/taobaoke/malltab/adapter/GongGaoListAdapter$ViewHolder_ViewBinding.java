/*
 * Binds the title and time views under a source view to a GongGaoListAdapter$ViewHolder and nulls
 * them on unbind; calling unbind twice throws IllegalStateException.
 */
package com.shop.app.taobaoke.malltab.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.whnm.app.R;

public class GongGaoListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public GongGaoListAdapter$ViewHolder target;

    public GongGaoListAdapter$ViewHolder_ViewBinding(GongGaoListAdapter$ViewHolder target, View source) {
        this.target = target;
        // A missing title or time id, or a non-TextView under it, throws here with the field name
        // in the message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    }

    @Override
    public void unbind() {
        GongGaoListAdapter$ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTitle = null;
        target.mTime = null;
    }
}
