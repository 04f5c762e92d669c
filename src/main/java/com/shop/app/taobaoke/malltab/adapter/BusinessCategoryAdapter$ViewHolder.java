package com.shop.app.taobaoke.malltab.adapter;

import android.widget.TextView;

import butterknife.BindView;

import shop.module.base.res.IdRes;

/**
 * Filled by the matching _ViewBinding class, which requires the name view.
 */
public class BusinessCategoryAdapter$ViewHolder {
    @BindView(IdRes.name)
    public TextView name;


}
