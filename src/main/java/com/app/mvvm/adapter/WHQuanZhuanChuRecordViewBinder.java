/*
 * Lists coupon transfer-out records as labelled text rows. onCreateViewHolder inflates the record
 * row and binds it through ButterKnife. onBindViewHolder then writes the wallet name, phone,
 * amount, conversion ratio and formatted time into the row. The rows have no click handling.
 */
package com.app.mvvm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.mvvm.bean.WHQuanZhuanChuBean;
import com.whnm.app.R;

import me.drakeet.multitype.ItemViewBinder;

import app.common.util.ScreenUtils;

/**
 * 券转出记录
 */
public class WHQuanZhuanChuRecordViewBinder extends ItemViewBinder<WHQuanZhuanChuBean, WHQuanZhuanChuRecordViewBinder.ViewHolder> {


    /**
     * Every visible field is set on every bind, so recycled holders are fully refreshed.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, WHQuanZhuanChuBean item) {
        holder.tvName.setText("转出名称: " + item.getWallet_name());
        holder.tvMobile.setText("交易所手机号: " +item.getPhone());
        holder.tvNum.setText("转出数量: " + item.getNum());
        // The ratio joins two bean values with a colon. For example, price_show 1 and
        // price_exchange 10 display as "换算比例: 1:10".
        holder.tvBili.setText("换算比例: " + item.getPrice_show()+":"+item.getPrice_exchange());
        // Appending "" turns the time value into a String for formatTime.
        holder.tvTime.setText("时间: " + ScreenUtils.formatTime(item.getW_time()+""));
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Passing false leaves attaching the row to the RecyclerView.
        View root = inflater.inflate(R.layout.item_whquan_zhuanchu_record, parent, false);
        return new ViewHolder(root);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMobile)
        public TextView tvMobile;
        @BindView(R.id.tvNum)
        public TextView tvNum;
        @BindView(R.id.tvBili)
        public TextView tvBili;
        @BindView(R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.tvName)
        public TextView tvName;

        public ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
