/*
 * Shows ProductEntity items in yunduodetails_item_tbk rows with picture, title, coupon price and
 * struck-through list price, and opens TBKProductDetails for the tapped product. Rows are recycled
 * but no holder is kept, so every bind looks each view up again. The click extras match those
 * HomeListAdapters sends, plus the images, the share and item links and the category.
 */
package com.shop.app.taobaoke.malltab.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.app.taobaoke.malltab.TBKProductDetails;
import com.shop.app.taobaoke.tbkbasemall.model.ProductEntity;
import com.whnm.app.R;

import core.base.util.ImageLoader;

import java.util.List;

/**
 * The detail screen's "you like" rows; a tap opens that product's detail.
 */
public class YunDuodetailsAdapter extends BaseAdapter {
    public Context context;
    /**
     * Filled from a raw List in the constructor, so the element type is not checked there; an
     * element that is not a ProductEntity fails with ClassCastException when getView reads it.
     */
    public List<ProductEntity> items;

    public YunDuodetailsAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView still need a real list.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.yunduodetails_item_tbk, parent, false);
            ((TextView) view.findViewById(R.id.huaxian)).getPaint().setStrikeThruText(true);
        }
        final ProductEntity product = items.get(position);
        ImageLoader.load(context, product.getPict_url(), (ImageView) view.findViewById(R.id.product_img));
        ((TextView) view.findViewById(R.id.product_name)).setText(product.getTitle());
        ((TextView) view.findViewById(R.id.product_price)).setText(product.getCoupon_final_price());
        ((TextView) view.findViewById(R.id.huaxian)).setText("￥" + product.getZk_final_price());
        // Replaced on every bind, so a recycled row opens the product it shows now.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TBKProductDetails.class);
                intent.putExtra("num_iid", product.getNum_iid());
                intent.putExtra("coupon_click_url", product.getCoupon_click_url());
                intent.putExtra("coupon_final_price", product.getCoupon_final_price());
                intent.putExtra("coupon", product.getCoupon());
                intent.putExtra("profit", product.getProfit());
                intent.putExtra("volume", product.getVolume());
                intent.putExtra("shoptype", product.getShoptype());
                intent.putExtra("text1", "" + product.getTitle());
                intent.putExtra("text2", "" + product.getCoupon_final_price());
                intent.putExtra("text3", "" + product.getZk_final_price());
                intent.putExtra("text4", "" + product.getVolume());
                intent.putExtra("text5", "" + product.getCoupon());
                intent.putExtra("text6", "" + product.getProfit());
                intent.putExtra("text7", "" + product.getCoupon());
                // Small_images is Serializable, so it travels as a Serializable extra; category_id
                // goes as an int extra.
                intent.putExtra("small_images", product.getSmall_images());
                intent.putExtra("zk_final_price", "" + product.getZk_final_price());
                intent.putExtra("coupon_share_url", product.getCoupon_share_url());
                intent.putExtra("category_id", product.getCategory_id());
                intent.putExtra("item_url", product.getItem_url());
                intent.putExtra("pict_url", product.getPict_url());
                context.startActivity(intent);
            }
        });
        return view;
    }
}
