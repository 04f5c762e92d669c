/*
 * Holds the name TextView filled in by its _ViewBinding class.
 */
package com.shop.app.taobaoke.malltab.adapter;

import com.whnm.app.R;
import android.widget.TextView;

import butterknife.BindView;


public class BusinessCategoryAdapter$ViewHolder {
    @BindView(R.id.name)
    public TextView name;


}
