package com.shop.app.taobaoke.malltab.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import shop.module.base.res.IdRes;

/**
 * Filled by GridView_DataAdapter$ViewHolder_ViewBinding; the item layout must contain all four
 * views.
 */
public class GridView_DataAdapter$ViewHolder {
    @BindView(IdRes.product_img)
    public ImageView productImg;
    @BindView(IdRes.product_name)
    public TextView productName;
    @BindView(IdRes.product_price)
    public TextView productPrice;
    @BindView(IdRes.chanpin)
    public LinearLayout chanpin;

}
