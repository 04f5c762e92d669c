package com.shop.app.taobaoke.malltab.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import shop.module.base.res.IdRes;

/**
 * Filled by Category_GridAdapter$ViewHolder_ViewBinding; the item layout must contain all three
 * views.
 */
public class Category_GridAdapter$ViewHolder {

    @BindView(IdRes.categore_logo)
    public ImageView categoreLogo;
    @BindView(IdRes.categore_name)
    public TextView categoreName;
    @BindView(IdRes.sousuo)
    public LinearLayout sousuo;
}
