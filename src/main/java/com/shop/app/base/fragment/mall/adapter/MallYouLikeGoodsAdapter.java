/*
 * Binds each ProductEntity in the list to a tile: ImageLoader fills the picture, the name is set,
 * and the price joins symbol and sell price. A click builds an intent by class name through
 * ActivityRouter and passes the product id as productId. setData swaps the held list and redraws
 * everything; there are no per-item change notifications.
 */
package com.shop.app.base.fragment.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.whnm.app.R;

import java.util.ArrayList;
import java.util.List;

import common.app.ActivityRouter;
import common.app.base.fragment.mall.model.ProductEntity;
import core.base.util.ImageLoader;

/**
 * The "you may like" product tiles: image, name and price; a tile opens the product's detail.
 */
public class MallYouLikeGoodsAdapter extends RecyclerView.Adapter<MallYouLikeGoodsAdapter.Holder> {

    public Context context;
    /**
     * Starts empty, so the count is 0 before setData. setData must not pass null, because
     * getItemCount calls size on it.
     */
    public List<ProductEntity> data = new ArrayList<>();

    public MallYouLikeGoodsAdapter(Context context) {
        this.context = context;
    }

    /** Keeps the given list itself, so later changes to it show after a notify. */
    public void setData(List<ProductEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_you_like_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // final so that the click listener can capture this row's product. The listener is
        // replaced on every bind, so a reused holder never opens the product it showed before.
        final ProductEntity product = data.get(position);
        ImageLoader.load(context, product.getImage(), holder.image);
        holder.name.setText(product.getProduct_name());
        // For example, symbol "¥" and sell price "12.00" give "¥ 12.00".
        holder.price.setText(product.getSymbol_price() + " " + product.getSell_price());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = ActivityRouter.getIntent(context, "com.shop.app.mall.CommodityDetailsRenYang");
                intent.putExtra("productId", product.getProduct_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;
        public TextView price;

        public Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.goods_image);
            name = itemView.findViewById(R.id.goods_name);
            price = itemView.findViewById(R.id.goods_price);
        }
    }
}
