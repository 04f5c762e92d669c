/*
 * Holds the five item views that Category_ListAdapter$ViewHolder_ViewBinding assigns from a source
 * view and nulls on unbind; every field stays null until that constructor runs.
 */
package com.shop.app.taobaoke.malltab.adapter;

import com.whnm.app.R;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;


public class Category_ListAdapter$ViewHolder {
    @BindView(R.id.product_img)
    public ImageView productImg;
    @BindView(R.id.product_name)
    public TextView productName;
    @BindView(R.id.product_shop)
    public TextView productShop;
    @BindView(R.id.product_goto_chat)
    public Button productGotoChat;
    @BindView(R.id.chanpin)
    public LinearLayout chanpin;

}
