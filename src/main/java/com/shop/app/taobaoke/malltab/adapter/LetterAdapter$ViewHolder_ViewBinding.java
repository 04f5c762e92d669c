package com.shop.app.taobaoke.malltab.adapter;

import com.whnm.app.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


/**
 * Binds name to R.id.name. The lookup throws if the view is absent or is not a TextView.
 */
public class LetterAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LetterAdapter$ViewHolder target;

    public LetterAdapter$ViewHolder_ViewBinding(LetterAdapter$ViewHolder target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    /**
     * Single use: after the first call target is null, so a second call throws.
     */
    @Override
    public void unbind() {
        LetterAdapter$ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
    }
}
