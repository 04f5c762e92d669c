/*
 * Holds the name TextView and logo ImageView that BrandAdapter$ViewHolder_ViewBinding fills in
 * from a given view.
 */
package com.shop.app.taobaoke.malltab.adapter;

import com.whnm.app.R;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;


public class BrandAdapter$ViewHolder {
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.brand_logo)
    public ImageView brandLogo;

}
