package com.shop.app.taobaoke.malltab.adapter;

import com.whnm.app.R;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


/**
 * Binds imgImageView to R.id.imgImageView and throws if the view is absent or not an ImageView.
 * unbind works once and throws on a second call.
 */
public class MallGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MallGridViewAdapter.ViewHolder target;

    public MallGridViewAdapter$ViewHolder_ViewBinding(MallGridViewAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgImageView = Utils.findRequiredViewAsType(source, R.id.imgImageView, "field 'imgImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        MallGridViewAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgImageView = null;
    }
}
