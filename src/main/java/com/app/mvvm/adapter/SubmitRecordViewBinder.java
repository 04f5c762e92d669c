/*
 * Shows one submitted work order per list row and opens its detail screen when the row is tapped.
 * onCreateViewHolder inflates the row and builds a ViewHolder, which binds its views and sets a
 * click listener. onBindViewHolder then copies title, content, formatted time and a status label
 * from the bean into those views. It also stores the bean on the holder, which the click handler
 * reads later.
 */
package com.app.mvvm.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.mvvm.bean.SubmitRecordBean;
import com.app.mvvm.ui.activity.SubmitRecordDetailActivity;
import com.whnm.app.R;

import me.drakeet.multitype.ItemViewBinder;

import app.common.util.ScreenUtils;

/**
 * 提交的工单
 */
public class SubmitRecordViewBinder extends ItemViewBinder<SubmitRecordBean, SubmitRecordViewBinder.ViewHolder> {


    @Override
    public void onBindViewHolder(ViewHolder holder, SubmitRecordBean item) {
        // The holder is reused across rows, so the bean must be updated on every bind. The click
        // handler always sends the id of the row last bound here.
        holder.bean = item;
        holder.tvTitle.setText(item.getTitle());
        holder.tvContent.setText(item.getContent());
        // Appending "" turns the time value into a String before ScreenUtils.formatTime receives
        // it.
        holder.tvTime.setText(ScreenUtils.formatTime(item.getW_time()+""));
        // Status 0 shows the sent label and status 1 shows the replied label, each in its own text
        // color.
        if(item.getStatus() == 0){
            holder.tvStatus.setText("已发送");
            holder.tvStatus.setTextColor(Color.parseColor("#FF8004"));
        }else if(item.getStatus() == 1){
            holder.tvStatus.setText("已回复");
            holder.tvStatus.setTextColor(Color.parseColor("#019945"));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Passing false inflates against the parent's layout params but leaves attaching the row
        // to the RecyclerView.
        View root = inflater.inflate(R.layout.item_submit_record, parent, false);
        return new ViewHolder(root);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImg)
        public ImageView ivImg;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.tvContent)
        public TextView tvContent;
        @BindView(R.id.tvStatus)
        public TextView tvStatus;
        /**
         * Rebuilt on every click rather than once per holder.
         */
        public Intent intent;
        public SubmitRecordBean bean;

        public ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
            // The listener is set once per holder and reads the bean field at click time, so it
            // follows whatever item the holder currently shows.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(view.getContext(), SubmitRecordDetailActivity.class);
                    // The id travels as a String extra under the key "id". For example, bean id 42
                    // is sent as "42".
                    intent.putExtra("id",bean.getId()+"");
                    view.getContext().startActivity(intent);
                }
            });
        }
    }
}
