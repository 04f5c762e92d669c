package com.shop.app.taobaoke.malltab.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import shop.module.base.res.IdRes;

/**
 * Filled by Category_ListAdapter$ViewHolder_ViewBinding; in the layout, productGotoChat must be a
 * Button and chanpin a LinearLayout.
 */
public class Category_ListAdapter$ViewHolder {
    @BindView(IdRes.product_img)
    public ImageView productImg;
    @BindView(IdRes.product_name)
    public TextView productName;
    @BindView(IdRes.product_shop)
    public TextView productShop;
    @BindView(IdRes.product_goto_chat)
    public Button productGotoChat;
    @BindView(IdRes.chanpin)
    public LinearLayout chanpin;

}
