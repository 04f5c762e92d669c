package com.shop.app.taobaoke.malltab.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * ProductDetailPiFaDetailAdapter$ViewHolder_ViewBinding sets these fields from
 * IdRes.product_class_name and IdRes.item_body.
 */
public class ProductDetailPiFaDetailAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(4049)
    public TextView productClassName;
    @BindView(3764)
    public LinearLayout itemBody;

    protected ProductDetailPiFaDetailAdapter$ViewHolder() {
        super(null);
    }
}
