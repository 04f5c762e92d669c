/*
 * Shows each history string as one seach_history_item_tbk row by writing it into text1TextView; a
 * row is inflated only when no recycled one is passed in.
 */
package com.shop.app.taobaoke.malltab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.whnm.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the search history, in the order given.
 */
public class SeachHistoryListAdapter extends BaseAdapter {
    public Context context;
    /**
     * Starts empty, so the adapter can be attached before setData is called.
     */
    public List<String> data = new ArrayList<>();

    public SeachHistoryListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list, not a copy, and does not call notifyDataSetChanged; a null list makes
     * getCount throw.
     */
    public void setData(List<String> data) {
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
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.seach_history_item_tbk, parent, false);
        }
        ((TextView) view.findViewById(R.id.text1TextView)).setText(data.get(position));
        return view;
    }
}
