package com.shop.app.taobaoke.malltab.adapter;

import android.widget.TextView;

import butterknife.BindView;

import shop.module.base.res.IdRes;

/**
 * Filled by CityListAdapter$ViewHolder_ViewBinding; the name view is required.
 */
public class CityListAdapter$ViewHolder {
    @BindView(IdRes.name)
    public TextView name;


}
