/*
 * Shows products as cards with image, name and price; tapping a card opens either the product's
 * web detail page or the native detail screen, chosen by its active value. setProducts only swaps
 * the list reference, so the caller must notify the adapter afterwards.
 */
package com.shop.app.base.fragment.mall;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.mall.CommodityDetailsRenYang;
import com.whnm.app.R;

import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.model.http.config.HttpMethods;
import common.app.my.WebHor;

import core.base.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NewGoodsAdapter extends RecyclerView.Adapter<NewGoodsAdapter.ViewHolder> {
    /**
     * Starts empty and must not be null, since getItemCount reads its size.
     */
    public List<ProductEntity> products = new ArrayList<>();
    /**
     * Used to load images and to start both detail screens.
     */
    public Context context;

    public NewGoodsAdapter(Context context) {
        this.context = context;
    }

    public void setProducts(List<ProductEntity> products) {
        this.products = products;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_dataitem, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        final ProductEntity product = products.get(i);
        holder.product = product;
        ImageLoader.load(context, product.getImage(), holder.productImg);
        holder.productName.setText(product.getProduct_name());
        // Symbol and price joined by a space, e.g. symbol $ and price 12.50 show as "$ 12.50".
        holder.productPrice.setText(product.getSymbol_price() + " " + product.getSell_price());
        // A new listener is set on every bind so a recycled row opens the product it now shows.
        holder.itemBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty active value other than "second" opens the product's web detail
                // page. An empty or null value, or "second", opens the product detail with the id
                // under "productId".
                if (!TextUtils.isEmpty(product.getActive()) && !"second".equals(product.getActive())) {
                    // The URL is BASE_SITE plus the wap product path and the id, e.g. id 42 gives
                    // BASE_SITE/wap/#/product/detail/42.
                    WebHor.launch(context, HttpMethods.BASE_SITE + "/wap/#/product/detail/" + product.getProduct_id(), product.getProduct_name(), null);
                } else {
                    Intent intent = new Intent(context, CommodityDetailsRenYang.class);
                    intent.putExtra("productId", product.getProduct_id());
                    context.startActivity(intent);
                }
            }
        });
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_img)
        public ImageView productImg;
        @BindView(R.id.product_price)
        public TextView productPrice;
        @BindView(R.id.product_name)
        public TextView productName;
        @BindView(R.id.item_body)
        public LinearLayout itemBody;

        public ProductEntity product;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the four view fields through
            // NewGoodsAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
