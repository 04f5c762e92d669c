/*
 * Turns each RenYangBean into an item_renyang_order row for a MultiType list. The image is loaded
 * with ImageLoader, and the numbers get fixed Chinese prefixes or % and 天 suffixes. The two times
 * go through ScreenUtils.formatTime, and two integer fields choose between pairs of labels. Every
 * bind overwrites every view, so a recycled holder keeps nothing from an earlier item.
 */
package com.app.mvvm.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.mvvm.bean.RenYangBean;
import com.whnm.app.R;

import common.app.base.view.RoundImageView;

import me.drakeet.multitype.ItemViewBinder;

import core.base.util.ImageLoader;
import app.common.util.ScreenUtils;

public class RenYangOrderViewBinder extends ItemViewBinder<RenYangBean, RenYangOrderViewBinder.ViewHolder> {

    @Override
    public void onBindViewHolder(ViewHolder holder, RenYangBean renYangBean) {
        ImageLoader.load(holder.rvImg.getContext(), renYangBean.getImage(), holder.rvImg);
        holder.tvPinZhong.setText("品种: " + renYangBean.getProduct_name());
        holder.tvJiaZhi.setText(renYangBean.getPrice());
        // Only a gender of 1 shows 公, and 0, 2 or any other value shows 母.
        holder.tvXingBie.setText("性别: " + (renYangBean.getGender() == 1 ? "公" : "母"));
        holder.tvZongShouYi.setText(renYangBean.getJs_total());
        holder.tvYiShouYi.setText(renYangBean.getJs_release());

        // The suffix is appended to whatever the getter returns. For example, 1.5 becomes 1.5%,
        // and a cycle of 30 on the next line becomes 30天.
        holder.tvRiShouYi.setText(renYangBean.getDaily_return() + "%");
        holder.tvShouYiZhouQi.setText(renYangBean.getCycle() + "天");
        holder.tvZhouQiZengZhi.setText(renYangBean.getCycle_return() + "%");
        holder.tvZhouQiGuQuan.setText(renYangBean.getReward_equity() + "%");
        holder.tvOrderBianHao.setText("订单编号: " + renYangBean.getOrder_no());
        // Concatenating with an empty string turns the time value into its String form before it
        // is passed to formatTime.
        holder.tvShengChengTime.setText("生成时间: " + ScreenUtils.formatTime("" + renYangBean.getCreate_time()));
        holder.tvShouYiTime.setText("收益开始时间: " + ScreenUtils.formatTime("" + renYangBean.getStart_time()));
        // An is_child of 0 picks 牧场认养 in #FF8C00, and any other value picks 饲养成年 in #019945. The
        // text and the colour are set together on every bind, so a recycled row never shows one
        // label in the other's colour.
        holder.tvLaiYuan.setText(renYangBean.getIs_child() == 0 ? "牧场认养" : "饲养成年");
        holder.tvLaiYuan.setTextColor(Color.parseColor(renYangBean.getIs_child() == 0 ? "#FF8C00" : "#019945"));

    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself, and parent lets
        // the inflater apply the layout params.
        View view = inflater.inflate(R.layout.item_renyang_order, parent, false);
        return new ViewHolder(view);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rvImg)
        public RoundImageView rvImg;
        @BindView(R.id.tvPinZhong)
        public TextView tvPinZhong;
        @BindView(R.id.tvJiaZhi)
        public TextView tvJiaZhi;
        @BindView(R.id.tvXingBie)
        public TextView tvXingBie;
        @BindView(R.id.tvZongShouYi)
        public TextView tvZongShouYi;
        @BindView(R.id.tvYiShouYi)
        public TextView tvYiShouYi;
        @BindView(R.id.tvRiShouYi)
        public TextView tvRiShouYi;
        @BindView(R.id.tvShouYiZhouQi)
        public TextView tvShouYiZhouQi;
        @BindView(R.id.tvZhouQiZengZhi)
        public TextView tvZhouQiZengZhi;
        @BindView(R.id.tvZhouQiGuQuan)
        public TextView tvZhouQiGuQuan;
        @BindView(R.id.tvOrderBianHao)
        public TextView tvOrderBianHao;
        @BindView(R.id.tvShengChengTime)
        public TextView tvShengChengTime;
        @BindView(R.id.tvShouYiTime)
        public TextView tvShouYiTime;
        @BindView(R.id.tvLaiYuan)
        public TextView tvLaiYuan;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
