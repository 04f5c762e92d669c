/*
 * Fills one SiYangBean order card per RecyclerView row through the MultiType ItemViewBinder API:
 * an image loaded with ImageLoader plus seventeen text fields. onCreateViewHolder inflates the
 * row, and the ViewHolder binds all of its views once. onBindViewHolder copies the item's values
 * into them on each bind. Most texts are a label prefix plus a value, and a few are percentages or
 * day counts. Two views change with the item's state: the per-stage count follows status, and the
 * last indicator follows today_raise.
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

import com.app.mvvm.bean.SiYangBean;
import com.whnm.app.R;

import common.app.base.view.RoundImageView;

import me.drakeet.multitype.ItemViewBinder;

import app.common.util.ScreenUtils;
import core.base.util.ImageLoader;

public class SiYangOrderViewBinder extends ItemViewBinder<SiYangBean, SiYangOrderViewBinder.ViewHolder> {


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rvImg)
        public RoundImageView rvImg;
        @BindView(R.id.tvPinZhong)
        public TextView tvPinZhong;
        @BindView(R.id.tvJiaZhi)
        public TextView tvJiaZhi;
        @BindView(R.id.tvZongShouYi)
        public TextView tvZongShouYi;
        @BindView(R.id.tvRiShouYi)
        public TextView tvRiShouYi;
        @BindView(R.id.tvShouYiZhouQi)
        public TextView tvShouYiZhouQi;
        @BindView(R.id.tvZhouQiZengZhi)
        public TextView tvZhouQiZengZhi;
        @BindView(R.id.tvZhouQiGuQuan)
        public TextView tvZhouQiGuQuan;
        @BindView(R.id.tvChanZaiSiYangCiShu)
        public TextView tvChanZaiSiYangCiShu;
        @BindView(R.id.tvChanZaiQiXuRenGouQuan)
        public TextView tvChanZaiQiXuRenGouQuan;
        @BindView(R.id.tvYangChengQiXuRenGouQuan)
        public TextView tvYangChengQiXuRenGouQuan;
        @BindView(R.id.tvDingDanBianHao)
        public TextView tvDingDanBianHao;
        @BindView(R.id.tvGuanLianDingDan)
        public TextView tvGuanLianDingDan;
        @BindView(R.id.tvShengChengTime)
        public TextView tvShengChengTime;
        @BindView(R.id.tvDangQianZhouQi)
        public TextView tvDangQianZhouQi;
        @BindView(R.id.tvBenZhouQiSiYangCiShu)
        public TextView tvBenZhouQiSiYangCiShu;
        @BindView(R.id.tvNextZhouQi)
        public TextView tvNextZhouQi;
        @BindView(R.id.tvJinRiSiYang)
        public TextView tvJinRiSiYang;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, SiYangBean item) {
        // The load uses the image view's own context, so this binder keeps no context of its own.
        ImageLoader.load(holder.rvImg.getContext(), item.getImage(), holder.rvImg);
        holder.tvPinZhong.setText("品种: " + item.getProduct_name());
        holder.tvJiaZhi.setText(item.getPrice());
        holder.tvZongShouYi.setText("成年总收益: " + item.getTotal());
        // Numeric fields get a suffix appended. For example, daily_return 1.5 shows "1.5%", and
        // cycle 30 shows "30天".
        holder.tvRiShouYi.setText(item.getDaily_return() + "%");
        holder.tvShouYiZhouQi.setText(item.getCycle() + "天");
        holder.tvZhouQiZengZhi.setText(item.getCycle_return() + "%");
        holder.tvZhouQiGuQuan.setText(item.getReward_equity() + "%");
        holder.tvChanZaiSiYangCiShu.setText("产仔期饲养次数: " + item.getFarrow());
        holder.tvChanZaiQiXuRenGouQuan.setText("产仔期饲养所需认购券: " + item.getFarrow_number());
        holder.tvYangChengQiXuRenGouQuan.setText("养成期饲养所需认购券: " + item.getAdult_number());
        holder.tvDingDanBianHao.setText("订单编号: " + item.getC_orderno());

        holder.tvGuanLianDingDan.setText("关联订单: " + item.getP_orderno());
        // create_time is turned into a String by concatenation before formatTime receives it.
        holder.tvShengChengTime.setText("生成时间: " + ScreenUtils.formatTime(item.getCreate_time() + ""));
        // The current and next stage texts come ready-made from the item. The count below, by
        // contrast, is built here from status.
        holder.tvDangQianZhouQi.setText(item.getStatus_desc());

        // The denominator depends on stage: farrow for status 0, adult for status 1, e.g.
        // raise_num 3 with farrow 10 shows "3/10". Any other status clears the text, so a recycled
        // row does not keep another order's count.
        if (item.getStatus() == 0) { //产仔期
            holder.tvBenZhouQiSiYangCiShu.setText(item.getRaise_num() + "/" + item.getFarrow());
        } else if (item.getStatus() == 1) { //养成期
            holder.tvBenZhouQiSiYangCiShu.setText(item.getRaise_num() + "/" + item.getAdult());
        } else {
            holder.tvBenZhouQiSiYangCiShu.setText("");
        }

        holder.tvNextZhouQi.setText(item.getNext_status_desc());

        // Values 0 and 1 of today_raise each select their own text and color for tvJinRiSiYang.
        if (item.getToday_raise() == 0) {
            holder.tvJinRiSiYang.setText("未完成");
            holder.tvJinRiSiYang.setTextColor(Color.parseColor("#E62F2F"));
        } else if (item.getToday_raise() == 1) {
            holder.tvJinRiSiYang.setText("已完成");
            holder.tvJinRiSiYang.setTextColor(Color.parseColor("#019945"));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        // attachToRoot is false because RecyclerView attaches the row itself. root is still passed
        // so the layout's parameters are resolved against the list.
        View view = inflater.inflate(R.layout.item_siyang_order, root, false);
        return new ViewHolder(view);
    }
}
