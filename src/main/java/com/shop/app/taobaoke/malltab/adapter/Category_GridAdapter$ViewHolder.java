/*
 * Holds the categore_logo image, categore_name text and sousuo layout views, assigned by the
 * matching _ViewBinding constructor and cleared by its unbind.
 */
package com.shop.app.taobaoke.malltab.adapter;

import com.whnm.app.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;


public class Category_GridAdapter$ViewHolder {

    @BindView(R.id.categore_logo)
    public ImageView categoreLogo;
    @BindView(R.id.categore_name)
    public TextView categoreName;
    @BindView(R.id.sousuo)
    public LinearLayout sousuo;
}
