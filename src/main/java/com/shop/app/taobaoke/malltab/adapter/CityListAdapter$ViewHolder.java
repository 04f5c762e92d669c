package com.shop.app.taobaoke.malltab.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.whnm.app.R;

/**
 * Filled by CityListAdapter$ViewHolder_ViewBinding; the name view is required.
 */
public class CityListAdapter$ViewHolder {
    @BindView(R.id.name)
    public TextView name;


}
