/*
 * Lists NavBean entries by getName in seach_history_item_tbk rows, the same layout the search
 * history uses, and recycles rows that are passed back in.
 */
package com.shop.app.taobaoke.malltab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.whnm.app.R;

import common.app.base.fragment.mall.model.NavBean;

import java.util.List;

/**
 * The category names of the search type popup; keeps the caller's list.
 */
public class SeachTypeAdapter extends BaseAdapter {
    public Context context;
    /**
     * Held by reference, so changes to the caller's list show after notifyDataSetChanged; a null
     * list makes getCount throw.
     */
    public List<NavBean> list;

    public SeachTypeAdapter(Context context, List<NavBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.seach_history_item_tbk, parent, false);
        }
        ((TextView) view.findViewById(R.id.text1TextView)).setText(list.get(position).getName());
        return view;
    }
}
