/*
 * Lists wholesale price tiers, showing for each tier its minimum quantity and that quantity's
 * price. setData swaps in a new list, and the caller must still call notifyDataSetChanged; rows
 * are reused through convertView.
 */
package com.shop.app.mall.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shop.app.mall.bean.WholesaleConfigBean;
import com.whnm.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 批发价格: one row per price tier (from how many pieces, the price).
 */
public class ProductDetailPiFaPriceAdapter extends BaseAdapter {

    public Activity activity;
    public List<WholesaleConfigBean.PriceBean> data = new ArrayList<>();

    public ProductDetailPiFaPriceAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<WholesaleConfigBean.PriceBean> data) {
        // A null list becomes empty, so getCount returns 0 and never throws.
        this.data = data == null ? new ArrayList<>() : data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public WholesaleConfigBean.PriceBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuse is safe because every row has the same layout and both texts are set again below.
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.item_pifa_price, parent, false);
        WholesaleConfigBean.PriceBean item = data.get(position);
        ((TextView) view.findViewById(R.id.pifa_num)).setText("≥" + item.getNum());
        ((TextView) view.findViewById(R.id.pifa_price)).setText(item.getPrice());
        return view;
    }
}
