/*
 * Grid adapter for navigation entries. Each cell shows a NavBean's logo, and a tap opens
 * HomeListTbk with the entry's name as the title and its link_objid as params. Item views are
 * recycled through a ViewHolder kept in the view tag, so the id lookup runs once per inflated
 * view.
 */
package com.shop.app.taobaoke.malltab.adapter;

import com.whnm.app.R;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.taobaoke.malltab.homelisttbk.HomeListTbk;

import common.app.base.fragment.mall.model.NavBean;


import core.base.util.ImageLoader;

import java.util.List;

public class MallGridViewAdapter extends BaseAdapter {
    public Context context;
    /**
     * Stored by reference from the constructor. It must be non-null, because getCount calls size
     * on it.
     */
    public List<NavBean> navBeans;
    /**
     * Overwritten on every tap, so it holds only the last intent built.
     */
    public Intent detailIntent;

    public MallGridViewAdapter(Context context, List<NavBean> navBeans) {
        this.context = context;
        this.navBeans = navBeans;
    }

    @Override
    public int getCount() {
        return navBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return navBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.mallgridview_item_tbk, parent, false);
            holder = new MallGridViewAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final NavBean navBean = navBeans.get(position);
        ImageLoader.load(context, navBean.getLogo(), holder.imgImageView);
        // Set on each bind so the listener captures this position's NavBean instead of the one a
        // recycled view showed.
        holder.imgImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailIntent = new Intent(context, HomeListTbk.class);
                detailIntent.putExtra("title", navBean.getName());
                // fromActivity is always "productlists" here. Only title and params differ between
                // entries.
                detailIntent.putExtra("fromActivity", "productlists");
                detailIntent.putExtra("params", navBean.getLink_objid());
                context.startActivity(detailIntent);
            }
        });
        return view;
    }

    public class ViewHolder {
        @BindView(R.id.imgImageView)
        public ImageView imgImageView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
