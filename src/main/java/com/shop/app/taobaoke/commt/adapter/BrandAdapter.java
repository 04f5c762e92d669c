/*
 * Fills a list with brand rows. getView inflates brand_item_tbk only when there is no recycled
 * view, binds a BrandAdapter$ViewHolder to it with ButterKnife, and keeps the holder in the view's
 * tag. Every call then sets the name and loads the logo.
 */
package com.shop.app.taobaoke.commt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.shop.app.taobaoke.malltab.adapter.BrandAdapter$ViewHolder;
import com.shop.app.taobaoke.malltab.bean.BrandBean;
import com.whnm.app.R;

import core.base.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Brand rows: logo and name, bound through the existing BrandAdapter$ViewHolder.
 */
public class BrandAdapter extends BaseAdapter {
    public Context context;
    public List<BrandBean> data = new ArrayList<>();

    public BrandAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is stored as given and the view is not notified. It must not be null, because
     * getCount calls size on it.
     */
    public void setData(List<BrandBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        BrandAdapter$ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.brand_item_tbk, parent, false);
            holder = new BrandAdapter$ViewHolder();
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        } else {
            // A recycled row already carries its holder in the tag, so no second bind is needed.
            holder = (BrandAdapter$ViewHolder) view.getTag();
        }
        BrandBean brand = data.get(position);
        holder.name.setText(brand.getName());
        // The logo is loaded on every call, so a recycled row shows the current brand's logo.
        ImageLoader.load(context, brand.getLogo(), holder.brandLogo);
        return view;
    }
}
