/*
 * Supplies hot search words to a ListItemsBinder as seach_hot_item_tbk TextViews, one per word.
 */
package com.shop.app.taobaoke.malltab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.whnm.app.R;

import app.ui.listview.ListItemsBinder;

import java.util.List;

/**
 * Hot-word chips for a CustomListView. Keeps the caller's list, so refresh() shows its new content.
 */
public class SeachHotListAdapter extends ListItemsBinder {
    public Context context;
    public List<String> words;

    public SeachHotListAdapter(Context context, List<String> words) {
        this.context = context;
        this.words = words;
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        // A new chip is inflated on every call and convertView is ignored; with attachToRoot
        // false, listView only supplies layout params and the chip is not added to it.
        TextView chip = (TextView) LayoutInflater.from(context).inflate(R.layout.seach_hot_item_tbk, listView, false);
        chip.setText(words.get(position));
        return chip;
    }
}
