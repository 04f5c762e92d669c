/*
 * Binds each JianKongInfoBean of a MultiType list into an item_jiankong row. The name, the
 * description and the image are filled on every bind. Tapping the row passes the bean's h5 URL and
 * its name to WebHor.launch.
 */
package com.app.mvvm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.mvvm.bean.JianKongInfoBean;
import com.whnm.app.R;

import common.app.my.WebHor;

import me.drakeet.multitype.ItemViewBinder;

import core.base.util.ImageLoader;

public class JianKongViewBinder extends ItemViewBinder<JianKongInfoBean, JianKongViewBinder.ViewHolder> {
    @Override
    public void onBindViewHolder(ViewHolder holder, JianKongInfoBean jianKongInfoBean) {
        // The bean is stored here because the click listener is created only once per holder, in
        // the constructor. Reading info on each tap opens the bean the row shows now, not one from
        // before the holder was recycled.
        holder.info = jianKongInfoBean;
        holder.tvTilte.setText(jianKongInfoBean.getName());
        holder.tvDes.setText(jianKongInfoBean.getDesc());
        ImageLoader.load(holder.ivImg.getContext(), jianKongInfoBean.getImage(), holder.ivImg);


    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself, and parent is still
        // passed so the inflater can read the layout params.
        View view = inflater.inflate(R.layout.item_jiankong, parent, false);
        return new ViewHolder(view);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImg)
        public ImageView ivImg;
        @BindView(R.id.tvTilte)
        public TextView tvTilte;
        @BindView(R.id.tvDes)
        public TextView tvDes;

        public JianKongInfoBean info;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // 点击打开条目的网页
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebHor.launch(itemView.getContext(), info.getH5_url(), info.getName(), null);
                }
            });
        }
    }
}
