package com.shop.app.taobaoke.malltab.adapter;

import android.widget.TextView;

import butterknife.BindView;

import shop.module.base.res.IdRes;

/**
 * The fields are named mTitle and mTime but bind to IdRes.title and IdRes.time.
 */
public class GongGaoListAdapter$ViewHolder {
    @BindView(IdRes.title)
    public TextView mTitle;
    @BindView(IdRes.time)
    public TextView mTime;

}
