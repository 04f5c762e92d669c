/*
 * Feeds a list or grid with one cell per product, showing its name, its price with the currency
 * symbol and, when there is one, its picture. setData replaces the list, and getView reuses a
 * recycled cell whenever the list hands one in.
 */
package com.shop.app.mall.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.whnm.app.R;

import common.app.base.fragment.mall.model.ProductEntity;
import core.base.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's other products on the detail page: picture, name, price.
 */
public class ProductDetailsAdapter extends BaseAdapter {

    public Activity activity;
    public List<ProductEntity> data = new ArrayList<>();

    public ProductDetailsAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<ProductEntity> data) {
        // Null becomes an empty list so getCount never fails; the caller still has to call
        // notifyDataSetChanged.
        this.data = data == null ? new ArrayList<>() : data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ProductEntity getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.item_product_detail_goods, parent, false);
        ProductEntity item = data.get(position);
        ((TextView) view.findViewById(R.id.goods_name)).setText(item.getProduct_name());
        ((TextView) view.findViewById(R.id.goods_price)).setText(item.getSymbol_price() + item.getSell_price());
        ImageView image = view.findViewById(R.id.goods_img);
        if (item.getImage() != null && !item.getImage().isEmpty()) {
            ImageLoader.load(activity, item.getImage(), image);
        }
        return view;
    }
}
