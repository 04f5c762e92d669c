/*
 * Shows coupon entries in a list, with an optional selection mode and an optional tap callback.
 * The chooseMode flag, set at construction, picks the row layout in onCreateViewHolder and
 * controls whether the selection marker shows in onBindViewHolder. Styling depends on the adapter
 * position. Rows 0 and 1 get their own backgrounds and text colors, and every later row shares a
 * third style. Each ViewHolder keeps the listener passed at creation and the bean from the last
 * bind, and taps forward that bean to the listener.
 */
package com.app.mvvm.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.mvvm.bean.WangHeQuanBean;
import com.whnm.app.R;

import me.drakeet.multitype.ItemViewBinder;

import core.base.util.ImageLoader;

/**
 * 券列表项
 */
public class WangHeQuanViewBinder extends ItemViewBinder<WangHeQuanBean, WangHeQuanViewBinder.ViewHolder> {
    /**
     * Public and mutable. onCreateViewHolder reads it when a holder is created and
     * onBindViewHolder reads it on each bind.
     */
    public boolean chooseMode = false;
    public OnWangHeQuanClickListener clickListener;

    /**
     * Leaves clickListener null, so taps on rows do nothing.
     */
    public WangHeQuanViewBinder(boolean chooseMode) {
        this.chooseMode = chooseMode;
    }

    public WangHeQuanViewBinder(boolean chooseMode, OnWangHeQuanClickListener clickListener) {
        this.chooseMode = chooseMode;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, WangHeQuanBean item) {
        // Stored for the click handler. It must be refreshed on every bind because holders are
        // recycled.
        holder.bean = item;
        if (chooseMode) {
            holder.vChoose.setVisibility(View.VISIBLE);
            if (item.isChoose()) {
                // The selected marker follows the same position banding as the row style: one
                // drawable each for positions 0 and 1, and a shared one for every later position.
                if (getPosition(holder) == 0) {
                    holder.vChoose.setBackgroundResource(R.drawable.whquan_choose_one);
                } else if (getPosition(holder) == 1) {
                    holder.vChoose.setBackgroundResource(R.drawable.whquan_choose_two);
                } else {
                    holder.vChoose.setBackgroundResource(R.drawable.whquan_choose_three);
                }
            } else {
                // Unselected items show the outlined marker in every position.
                holder.vChoose.setBackgroundResource(R.drawable.radio_white_kuang);
            }
        } else {
            // GONE, not INVISIBLE, so outside choose mode the marker takes no space in the row.
            holder.vChoose.setVisibility(View.GONE);
        }
        // The three branches set the same five properties, so a recycled holder never keeps
        // another band's styling. For example, position 5 falls to the third background and third
        // text color.
        if (getPosition(holder) == 0) {
            holder.lBg.setBackgroundResource(R.drawable.whquan_bgone);
            holder.lRoute.setBackgroundResource(R.drawable.whquan_radioone);
            holder.tvTitle.setTextColor(Color.parseColor("#FF936CDF"));
            holder.ChiYouNum.setTextColor(Color.parseColor("#FF936CDF"));
            holder.tvKeYongNum.setTextColor(Color.parseColor("#FF936CDF"));
        } else if (getPosition(holder) == 1) {
            holder.lBg.setBackgroundResource(R.drawable.whquan_bgtwo);
            holder.lRoute.setBackgroundResource(R.drawable.whquan_radiotwo);
            holder.tvTitle.setTextColor(Color.parseColor("#FF02A674"));
            holder.ChiYouNum.setTextColor(Color.parseColor("#FF02A674"));
            holder.tvKeYongNum.setTextColor(Color.parseColor("#FF02A674"));
        } else {
            holder.lBg.setBackgroundResource(R.drawable.whquan_bgthree);
            holder.lRoute.setBackgroundResource(R.drawable.whquan_radiothree);
            holder.tvTitle.setTextColor(Color.parseColor("#FF2E7FE3"));
            holder.ChiYouNum.setTextColor(Color.parseColor("#FF2E7FE3"));
            holder.tvKeYongNum.setTextColor(Color.parseColor("#FF2E7FE3"));
        }
        // The image is loaded into ivImg using the view's own context, so the binder needs no
        // Context field.
        ImageLoader.load(holder.ivImg.getContext(),item.getLogo(),holder.ivImg);
        holder.tvTitle.setText(item.getName());
        holder.tvKeYongNum.setText("可用数量：" + item.getRemain());
        holder.ChiYouNum.setText("持有数量：" + item.getNumber());
        // Holding and available counts get their labels above, and the price is shown with a
        // currency-sign prefix.
        holder.tvQuanPrice.setText("￥" + item.getPrice());
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The layout is fixed when the holder is created. chooseMode true inflates the small row
        // and false the full row.
        View root = inflater.inflate(chooseMode ? R.layout.item_wanghequan_small : R.layout.item_wanghequan, parent, false);
        return new ViewHolder(root, clickListener);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImg)
        public ImageView ivImg;
        @BindView(R.id.tvKeYongNum)
        public TextView tvKeYongNum;
        @BindView(R.id.ChiYouNum)
        public TextView ChiYouNum;
        @BindView(R.id.tvQuanPrice)
        public TextView tvQuanPrice;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.vChoose)
        public View vChoose;
        @BindView(R.id.lRoute)
        public LinearLayout lRoute;
        @BindView(R.id.lBg)
        public LinearLayout lBg;
        public WangHeQuanBean bean;

        /**
         * The listener is captured when the holder is created. A listener assigned to the binder
         * later reaches only holders created afterwards.
         */
        public ViewHolder(View root, OnWangHeQuanClickListener clickListener) {
            super(root);
            ButterKnife.bind(this, root);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null listener is allowed and simply swallows the tap.
                    if (clickListener != null)
                        clickListener.onItemClick(bean);
                }
            });
        }
    }

    /**
     * Receives the bean of the tapped row, taken from the holder at click time.
     */
    public interface OnWangHeQuanClickListener {
        void onItemClick(WangHeQuanBean wangHeQuanBean);
    }
}
