package com.shop.app.taobaoke.malltab.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.whnm.app.R;

/**
 * The fields are named mTitle and mTime but bind to R.id.title and R.id.time.
 */
public class GongGaoListAdapter$ViewHolder {
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.time)
    public TextView mTime;

}
