/*
 * Supplies review rows to a list: setData swaps the backing list, getCount and getItem read it,
 * and getView fills one row's name and content text from the item at that position. The list does
 * not refresh by itself after setData, so callers must call notifyDataSetChanged.
 */
package com.shop.app.mall.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shop.app.mall.bean.ProductDetailBean;
import com.whnm.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The product's reviews: who wrote it and what.
 */
public class EvaluateAdapter extends BaseAdapter {

    public Activity activity;
    public List<ProductDetailBean.ProductEvaluationBean> data = new ArrayList<>();

    public EvaluateAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<ProductDetailBean.ProductEvaluationBean> data) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.data = data == null ? new ArrayList<>() : data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ProductDetailBean.ProductEvaluationBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. A new row is inflated against parent for its layout
        // params but not attached, because the ListView attaches the returned view itself.
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.item_product_evaluate, parent, false);
        ProductDetailBean.ProductEvaluationBean item = data.get(position);
        ((TextView) view.findViewById(R.id.evaluate_name)).setText(item.getNickname());
        ((TextView) view.findViewById(R.id.evaluate_content)).setText(item.getContent());
        return view;
    }
}
