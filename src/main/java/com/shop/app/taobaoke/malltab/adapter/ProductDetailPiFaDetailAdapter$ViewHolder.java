/*
 * Row holder that keeps a product class title and its body container, so the adapter can reach
 * both views without looking them up again on each bind.
 */
package com.shop.app.taobaoke.malltab.adapter;

import com.whnm.app.R;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * ProductDetailPiFaDetailAdapter$ViewHolder_ViewBinding sets these fields from
 * R.id.product_class_name and R.id.item_body.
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
