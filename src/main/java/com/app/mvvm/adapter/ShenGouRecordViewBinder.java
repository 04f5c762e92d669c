/*
 * Shows one ShenGouBean per RecyclerView row through the MultiType ItemViewBinder API, and
 * forwards the row's action button to a listener the caller supplies. onCreateViewHolder inflates
 * the row and passes the binder's listener to the new ViewHolder, which wires the button once.
 * onBindViewHolder fills the texts and stores the current item in the holder's bean field. The
 * click handler reads that field when the click happens, so after a recycled holder is rebound it
 * reports the newly bound item, not the one present when the handler was set.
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

import com.app.mvvm.bean.ShenGouBean;
import com.whnm.app.R;

import me.drakeet.multitype.ItemViewBinder;

import app.common.util.ScreenUtils;

public class ShenGouRecordViewBinder extends ItemViewBinder<ShenGouBean, ShenGouRecordViewBinder.ViewHolder> {

    /**
     * Handed to each holder when onCreateViewHolder builds it. A holder keeps the value it was
     * built with, so reassigning this field later does not reach rows that already exist.
     */
    public ShenGouClickListener listener;

    public ShenGouRecordViewBinder(ShenGouClickListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvShenGouJinE)
        public TextView tvShenGouJinE;
        @BindView(R.id.tvStatus)
        public TextView tvStatus;
        @BindView(R.id.tvOrderId)
        public TextView tvOrderId;
        @BindView(R.id.tvRiLiXi)
        public TextView tvRiLiXi;
        @BindView(R.id.tvShengYuDay)
        public TextView tvShengYuDay;
        @BindView(R.id.tvShenGouTime)
        public TextView tvShenGouTime;
        @BindView(R.id.tvShenGou)
        public TextView tvShenGou;
        /**
         * Item most recently passed to onBindViewHolder for this holder. The button's click
         * handler reads it.
         */
        public ShenGouBean bean;

        public ViewHolder(View view, ShenGouClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);

            // Wired once per holder rather than once per bind, because RecyclerView reuses the
            // same holder for many items.
            tvShenGou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only orders that have not been renewed yet can be renewed
                    if (bean.getRenewal() == 0) {
                        if (listener != null) {
                            listener.onRenewClick(bean);
                        }
                    }
                }
            });


        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ShenGouBean item) {
        holder.bean = item;

        holder.tvShenGouJinE.setText("申购金额: " + item.getNumber());

        // Status 0 shows the first status label and makes the action button visible. Any other
        // status shows the second label and hides the button with GONE, which also removes its
        // space from the row.
        if (item.getStatus() == 0) {
            holder.tvStatus.setText("进行中");
            holder.tvStatus.setTextColor(Color.parseColor("#FF8004"));
            holder.tvShenGou.setVisibility(View.VISIBLE);
        } else {
            holder.tvStatus.setText("已结束");
            holder.tvStatus.setTextColor(Color.parseColor("#999999"));
            holder.tvShenGou.setVisibility(View.GONE);
        }
        holder.tvOrderId.setText("订单ID: " + item.getId());
        holder.tvRiLiXi.setText("日利息: " + item.getRate() + "%");
        holder.tvShengYuDay.setText("剩余天数: " + item.getDay() + "天");
        holder.tvShenGouTime.setText("申购时间: " + ScreenUtils.formatTime(item.getW_time() + ""));
        // The button's look depends only on renewal. Value 0 gives the active text and the default
        // background, matching the click handler's check for 0. Value 1 gives the muted text and
        // background.
        if (item.getRenewal() == 0) {
            holder.tvShenGou.setText("继续申购");
            holder.tvShenGou.setTextColor(Color.parseColor("#ffffff"));
            holder.tvShenGou.setBackgroundResource(R.drawable.default_btn_bg);
        } else if (item.getRenewal() == 1) {
            holder.tvShenGou.setText("已续期");
            holder.tvShenGou.setTextColor(Color.parseColor("#AAAAAA"));
            holder.tvShenGou.setBackgroundResource(R.drawable.r25_d2_a30);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        View view = inflater.inflate(R.layout.item_shengou_record, root, false);
        return new ViewHolder(view, listener);
    }

    public interface ShenGouClickListener {
        void onRenewClick(ShenGouBean bean);
    }
}
