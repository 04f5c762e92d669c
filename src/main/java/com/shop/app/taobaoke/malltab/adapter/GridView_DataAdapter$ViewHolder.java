/*
 * Holds four item views, the product image, name, price and chanpin layout, which
 * GridView_DataAdapter$ViewHolder_ViewBinding assigns from a source view and later nulls.
 */
package com.shop.app.taobaoke.malltab.adapter;

import com.whnm.app.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;


public class GridView_DataAdapter$ViewHolder {
    @BindView(R.id.product_img)
    public ImageView productImg;
    @BindView(R.id.product_name)
    public TextView productName;
    @BindView(R.id.product_price)
    public TextView productPrice;
    @BindView(R.id.chanpin)
    public LinearLayout chanpin;

}
