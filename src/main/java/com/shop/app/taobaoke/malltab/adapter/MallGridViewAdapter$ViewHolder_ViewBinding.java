package com.shop.app.taobaoke.malltab.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.shop.taobaoke.res.IdRes;

/**
 * Binds imgImageView to IdRes.imgImageView and throws if the view is absent or not an ImageView.
 * unbind works once and throws on a second call.
 */
public class MallGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MallGridViewAdapter.ViewHolder target;

    public MallGridViewAdapter$ViewHolder_ViewBinding(MallGridViewAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgImageView = Utils.findRequiredViewAsType(source, IdRes.imgImageView, "field 'imgImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        MallGridViewAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgImageView = null;
    }
}
