/*
 * Lists coupon-exchange records, one per row, as read-only text. onCreateViewHolder inflates the
 * record row and binds its five TextViews. onBindViewHolder writes each bean value after a fixed
 * label prefix. The rows have no click handling and keep no per-row state beyond the views.
 */
package com.app.mvvm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.mvvm.bean.WHQDuiHuanBean;
import com.whnm.app.R;

import me.drakeet.multitype.ItemViewBinder;

import app.common.util.ScreenUtils;

/**
 * 券兑换记录
 */
public class WHQuanDuiHuanRecordViewBinder extends ItemViewBinder<WHQDuiHuanBean, WHQuanDuiHuanRecordViewBinder.ViewHolder> {


    /**
     * Every field is overwritten on each bind, so a recycled holder never shows data left over
     * from an earlier row. For example, number 100 is shown as "兑换数量: 100".
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, WHQDuiHuanBean item) {
        holder.tvTYpe.setText("类型: " + item.getTranfer_whcoupon_type());
        holder.tvQuanType.setText("券类型: " + item.getBank());
        holder.tvDuiHuanNum.setText("兑换数量: " + item.getNumber());
        holder.tvDaoZhangNum.setText("到账数量: " + item.getTo_number());
        // Appending "" turns the time value into a String for formatTime.
        holder.tvTime.setText("时间: " + ScreenUtils.formatTime(item.getW_time()+""));
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching, so the RecyclerView can add the row to its parent itself.
        View root = inflater.inflate(R.layout.item_whquan_duihuan_record, parent, false);
        return new ViewHolder(root);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTYpe)
        public TextView tvTYpe;
        @BindView(R.id.tvQuanType)
        public TextView tvQuanType;
        @BindView(R.id.tvDuiHuanNum)
        public TextView tvDuiHuanNum;
        @BindView(R.id.tvDaoZhangNum)
        public TextView tvDaoZhangNum;
        @BindView(R.id.tvTime)
        public TextView tvTime;

        public ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
