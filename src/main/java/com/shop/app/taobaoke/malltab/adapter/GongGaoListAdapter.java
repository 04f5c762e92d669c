/*
 * Turns a list of NoticeBean.DataBean into item_gong_gao rows, one per entry. getView inflates a
 * row only when there is none to recycle, binds a GongGaoListAdapter$ViewHolder to it with
 * ButterKnife and keeps the holder as the view's tag, so recycled rows skip the view lookups.
 */
package com.shop.app.taobaoke.malltab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.whnm.app.R;

import java.util.List;

import app.common.util.ScreenUtils;
import butterknife.ButterKnife;
import common.app.base.fragment.mall.model.NoticeBean;

/**
 * The notice list: title and time of each notice.
 */
public class GongGaoListAdapter extends BaseAdapter {

    public Context context;
    /**
     * Held by reference, not copied, and must not be null, because getCount calls size on it.
     */
    public List<NoticeBean.DataBean> notices;

    public GongGaoListAdapter(Context context, List<NoticeBean.DataBean> notices) {
        this.context = context;
        this.notices = notices;
    }

    @Override
    public int getCount() {
        return notices.size();
    }

    @Override
    public Object getItem(int position) {
        return notices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GongGaoListAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gong_gao, parent, false);
            holder = new GongGaoListAdapter$ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (GongGaoListAdapter$ViewHolder) convertView.getTag();
        }
        NoticeBean.DataBean notice = notices.get(position);
        holder.mTitle.setText(notice.getTitle());
        // Concatenating with "" gives formatTime the value as a String, whatever type getW_time
        // returns.
        holder.mTime.setText(ScreenUtils.formatTime(notice.getW_time() + ""));
        return convertView;
    }
}
