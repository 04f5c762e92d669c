/*
 * Lays out one header cell per shown field in a RecyclerView, each cell taking an equal share of
 * the screen width. The constructor fixes the column count, setData swaps the list, and each bind
 * shows only the field's title.
 */
package com.shop.app.mall.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.app.mall.bean.ProductDetailBean;
import com.whnm.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 批发表头: the wholesale table's header, its columns sharing the screen width.
 */
public class ProductDetailPiFaTitleAdapter extends RecyclerView.Adapter<ProductDetailPiFaTitleAdapter.ViewHolder> {

    public Activity activity;
    public int columns;
    public List<ProductDetailBean.ShowfieldBean> data = new ArrayList<>();

    public ProductDetailPiFaTitleAdapter(Activity activity, int columns) {
        this.activity = activity;
        // A zero or negative count becomes 1, so the width division below can never divide by
        // zero.
        this.columns = Math.max(columns, 1);
    }

    public void setData(List<ProductDetailBean.ShowfieldBean> data) {
        // Keeps the caller's own list, with null turned into an empty list; nothing is redrawn
        // until the caller notifies the adapter.
        this.data = data == null ? new ArrayList<>() : data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_pifa_title, parent, false);
        // The width is the display width divided by columns with integer division: 1080 px over 4
        // columns gives 270 px each, while over 7 it gives 154 px and leaves 2 px unused.
        view.getLayoutParams().width = activity.getResources().getDisplayMetrics().widthPixels / columns;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(data.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.pifa_title);
        }
    }
}
