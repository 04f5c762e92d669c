/*
 * Supplies MultiType rows for MyTeamBean items from item_myteam, and each bind only picks the row
 * background from the adapter position, which gives alternating colours.
 */
package com.app.mvvm.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.mvvm.bean.MyTeamBean;
import com.whnm.app.R;

import me.drakeet.multitype.ItemViewBinder;

public class MyTeamViewBinder extends ItemViewBinder<MyTeamBean, MyTeamViewBinder.ViewHolder> {
    @Override
    public void onBindViewHolder(ViewHolder holder, MyTeamBean myTeamBean) {
        // 隔行换背景色
        if (holder.getAdapterPosition() % 2 == 0) {
            // Even positions get #0d019945, which has an alpha of 0x0d, about 5% opacity. For
            // example, position 4 gives 4 % 2 == 0 and takes this branch.
            holder.lBg.setBackgroundColor(Color.parseColor("#0d019945"));
        } else {
            // Odd positions get opaque white. NO_POSITION (-1) also lands here, because -1 % 2 is
            // -1 in Java. Both branches set a colour, so a recycled holder never keeps the other
            // one.
            holder.lBg.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_myteam, parent, false);
        return new ViewHolder(view);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvUserName)
        public TextView tvUserName;
        @BindView(R.id.tvJiBie)
        public TextView tvJiBie;
        @BindView(R.id.tvZhiTuiNum)
        public TextView tvZhiTuiNum;
        @BindView(R.id.tvTuanDuiHuShu)
        public TextView tvTuanDuiHuShu;
        @BindView(R.id.tvGeRenYeJi)
        public TextView tvGeRenYeJi;
        @BindView(R.id.tvTuanDuiYeJi)
        public TextView tvTuanDuiYeJi;
        @BindView(R.id.lBg)
        public LinearLayout lBg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
