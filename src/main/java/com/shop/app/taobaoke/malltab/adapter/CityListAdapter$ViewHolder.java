/*
 * Holds the name TextView assigned by its matching _ViewBinding class.
 */
package com.shop.app.taobaoke.malltab.adapter;

import com.whnm.app.R;
import android.widget.TextView;

import butterknife.BindView;


public class CityListAdapter$ViewHolder {
    @BindView(R.id.name)
    public TextView name;


}
