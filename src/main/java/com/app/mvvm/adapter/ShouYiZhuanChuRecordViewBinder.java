/*
 * Renders one ShouYiZhuanChuRecordBean.ListBean.DataBean per RecyclerView row through the
 * MultiType ItemViewBinder API, with no click handling. onCreateViewHolder inflates the row and
 * the ViewHolder binds its four text views. onBindViewHolder overwrites all four on every bind, so
 * no text from an earlier item survives when a holder is recycled.
 */
package com.app.mvvm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.mvvm.bean.ShouYiZhuanChuRecordBean;
import com.whnm.app.R;

import me.drakeet.multitype.ItemViewBinder;

import app.common.util.ScreenUtils;

public class ShouYiZhuanChuRecordViewBinder extends ItemViewBinder<ShouYiZhuanChuRecordBean.ListBean.DataBean, ShouYiZhuanChuRecordViewBinder.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMobile)
        public TextView tvMobile;
        @BindView(R.id.tvNum)
        public TextView tvNum;
        @BindView(R.id.tvBili)
        public TextView tvBili;
        @BindView(R.id.tvTime)
        public TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ShouYiZhuanChuRecordBean.ListBean.DataBean item) {
        holder.tvMobile.setText("交易所手机号: " + item.getPhone());
        holder.tvNum.setText("转出数量: " + item.getNumber());
        // Joins two price fields with a colon. For example, price_show 1 and price_exchange 10
        // give a ratio text ending in "1:10".
        holder.tvBili.setText("换算比例: " + item.getPrice_show() + ":" + item.getPrice_exchange());
        // The timestamp is turned into a String by concatenation before formatTime receives it.
        holder.tvTime.setText("时间: " + ScreenUtils.formatTime(item.getW_time() + ""));
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        View view = inflater.inflate(R.layout.item_shouyi_zhuanchu_record, root, false);
        return new ViewHolder(view);
    }
}
