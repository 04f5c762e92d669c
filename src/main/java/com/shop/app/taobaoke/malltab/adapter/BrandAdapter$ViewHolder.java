package com.shop.app.taobaoke.malltab.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import shop.module.base.res.IdRes;

/**
 * Fields are filled by BrandAdapter$ViewHolder_ViewBinding; the row layout must contain both
 * views.
 */
public class BrandAdapter$ViewHolder {
    @BindView(IdRes.name)
    public TextView name;
    @BindView(IdRes.brand_logo)
    public ImageView brandLogo;

}
