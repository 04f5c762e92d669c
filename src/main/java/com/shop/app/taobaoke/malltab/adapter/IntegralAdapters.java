/*
 * Grid adapter that turns a list of ProductEntity items into product cards. getView inflates or
 * reuses an item view, then fills the image, title, two prices, sales volume, coupon badge,
 * shop-type styling and share line, and wires taps to a detail screen. Views are recycled through
 * a ViewHolder stored in the view tag, so each property one branch of getView sets is also set in
 * the other branch. Both tap handlers re-read the current account and send a logged-out user to a
 * login screen instead of the detail screen. The context must be an Activity, because the
 * ViewHolder constructor casts it to size the image.
 */
package com.shop.app.taobaoke.malltab.adapter;

import app.util.CommonUtils;
import com.whnm.app.R;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.taobaoke.malltab.TBKProductDetails;
import com.shop.app.taobaoke.tbkbasemall.model.ProductEntity;

import common.app.ActivityRouter;
import common.app.lg4e.entity.Account;


import app.core.AccountManager;
import core.base.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class IntegralAdapters extends BaseAdapter {
    /**
     * Read again by both click handlers before their login check, so a login or logout made after
     * the adapter was built counts.
     */
    public Account account = AccountManager.getInstance().getAccount();
    /**
     * Used for inflation, image loading, strings, colours, the clipboard and starting activities.
     * ViewHolder also casts it to Activity.
     */
    public Context context;
    /**
     * Starts as an empty list, so getCount returns 0 until setProducts is called.
     */
    public List<ProductEntity> products = new ArrayList<>();
    /**
     * Overwritten on every tap, so it holds only the last intent built, not one per item.
     */
    public Intent detailIntent;

    public IntegralAdapters(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged, so the caller must notify
     * for the grid to redraw. A null list makes getCount throw on the next layout pass.
     */
    public void setProducts(List<ProductEntity> products) {
        this.products = products;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int i) {
        return products.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes when the list shifts.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means no recycled view is available, so one is inflated and its holder is
        // kept in the tag, letting later calls skip the id lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.integral_grid_item_tbk, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // A null entry is allowed. The else branch makes the card INVISIBLE rather than GONE, so
        // the grid cell keeps its space.
        final ProductEntity product = products.get(position);
        if (product != null) {
            // Restores visibility in case this recycled view last showed a null entry.
            holder.chanpin.setVisibility(View.VISIBLE);
            ImageLoader.load(context, product.getPict_url(), holder.productImg);
            holder.productName.setText(product.getTitle());
            // huaxian gets zk_final_price with a currency sign and is drawn struck through, as set
            // up in ViewHolder. productPrice gets coupon_final_price without the sign.
            holder.huaxian.setText("￥" + product.getZk_final_price());
            holder.productPrice.setText(product.getCoupon_final_price() + "");
            // The label string is followed directly by the volume, with no separator added here.
            holder.productCollection.setText(context.getString(R.string.tbkmal_string_12) + product.getVolume());
            // Listeners are replaced on each bind so they capture this position's product, not the
            // one the recycled view showed before.
            holder.productName.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", product.getTitle());
                    cm.setPrimaryClip(mClipData);
                    Toast.makeText(context, context.getString(R.string.tbkmal_string_13), Toast.LENGTH_SHORT).show();
                    // Returning true consumes the long press, so the click listener below does
                    // not also fire when the press ends.
                    return true;
                }
            });
            holder.productName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Re-reads the shared account field so a login made since the last check is
                    // seen. A null account or an empty userName counts as logged out.
                    account = AccountManager.getInstance().getAccount();
                    if (account != null && !TextUtils.isEmpty(account.userName)) {
                        // Several values go in twice. text1 through text7 and zk_final_price are
                        // string forms built with + "", so a null field arrives as the text
                        // "null". text5 and text7 both carry the coupon.
                        detailIntent = new Intent(context, TBKProductDetails.class);
                        detailIntent.putExtra("num_iid", product.getNum_iid());
                        detailIntent.putExtra("coupon_click_url", product.getCoupon_click_url());
                        detailIntent.putExtra("coupon_final_price", product.getCoupon_final_price());
                        detailIntent.putExtra("coupon", product.getCoupon());
                        detailIntent.putExtra("profit", product.getProfit());
                        detailIntent.putExtra("volume", product.getVolume());
                        detailIntent.putExtra("shoptype", product.getShoptype());
                        detailIntent.putExtra("text1", product.getTitle() + "");
                        detailIntent.putExtra("text2", product.getCoupon_final_price() + "");
                        detailIntent.putExtra("text3", product.getZk_final_price() + "");
                        detailIntent.putExtra("text4", product.getVolume() + "");
                        detailIntent.putExtra("text5", product.getCoupon() + "");
                        detailIntent.putExtra("text6", product.getProfit() + "");
                        detailIntent.putExtra("text7", product.getCoupon() + "");
                        detailIntent.putExtra("small_images", product.getSmall_images());
                        detailIntent.putExtra("zk_final_price", product.getZk_final_price() + "");
                        detailIntent.putExtra("coupon_share_url", product.getCoupon_share_url());
                        detailIntent.putExtra("category_id", product.getCategory_id());
                        detailIntent.putExtra("item_url", product.getItem_url());
                        detailIntent.putExtra("pict_url", product.getPict_url());
                        context.startActivity(detailIntent);
                    } else {
                        // The login fragment is named by a class-name string, so renaming that
                        // class is not caught at compile time.
                        ActivityRouter.startEmptyContentActivity(context,
                                "com.app.lg4e.ui.fragment.login.LoginFragment");
                    }
                }
            });
            // Same handler as on the title, so a tap on the card body or on the title leads to the
            // same screen. Keep the two in step when editing either one.
            holder.chanpin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    account = AccountManager.getInstance().getAccount();
                    if (account != null && !TextUtils.isEmpty(account.userName)) {
                        detailIntent = new Intent(context, TBKProductDetails.class);
                        detailIntent.putExtra("num_iid", product.getNum_iid());
                        detailIntent.putExtra("coupon_click_url", product.getCoupon_click_url());
                        detailIntent.putExtra("coupon_final_price", product.getCoupon_final_price());
                        detailIntent.putExtra("coupon", product.getCoupon());
                        detailIntent.putExtra("profit", product.getProfit());
                        detailIntent.putExtra("volume", product.getVolume());
                        detailIntent.putExtra("shoptype", product.getShoptype());
                        detailIntent.putExtra("text1", product.getTitle() + "");
                        detailIntent.putExtra("text2", product.getCoupon_final_price() + "");
                        detailIntent.putExtra("text3", product.getZk_final_price() + "");
                        detailIntent.putExtra("text4", product.getVolume() + "");
                        detailIntent.putExtra("text5", product.getCoupon() + "");
                        detailIntent.putExtra("text6", product.getProfit() + "");
                        detailIntent.putExtra("text7", product.getCoupon() + "");
                        detailIntent.putExtra("small_images", product.getSmall_images());
                        detailIntent.putExtra("zk_final_price", product.getZk_final_price() + "");
                        detailIntent.putExtra("coupon_share_url", product.getCoupon_share_url());
                        detailIntent.putExtra("category_id", product.getCategory_id());
                        detailIntent.putExtra("item_url", product.getItem_url());
                        detailIntent.putExtra("pict_url", product.getPict_url());
                        context.startActivity(detailIntent);
                    } else {
                        ActivityRouter.startEmptyContentActivity(context,
                                "com.app.lg4e.ui.fragment.login.LoginFragment");
                    }
                }
            });
            // Only the exact string "0" hides the coupon badge. null or any other text shows it,
            // and a null coupon shows the badge with empty text.
            if ("0".equals(product.getCoupon())) {
                holder.quanLinearLayout.setVisibility(View.GONE);
            } else {
                holder.quanLinearLayout.setVisibility(View.VISIBLE);
                holder.productShop.setText(product.getCoupon());
            }

            // Only the exact shoptype "B" picks the first style, and null or any other value falls
            // to the else branch. Both branches set the same five properties, so no style carries
            // over from an item a recycled view showed before.
            if ("B".equals(product.getShoptype())) { //天猫
                holder.typeImageView.setImageResource(R.drawable.ntianmao);
                holder.quanLinearLayout.setBackgroundResource(R.drawable.nbg1);
                holder.text1TextView.setTextColor(context.getResources().getColor(R.color.color_fe3152));
                holder.text2TextView.setTextColor(context.getResources().getColor(R.color.color_fe3152));
                holder.productShop.setTextColor(context.getResources().getColor(R.color.color_fe3152));

            } else { //淘宝
                holder.typeImageView.setImageResource(R.drawable.ntaobao);
                holder.quanLinearLayout.setBackgroundResource(R.drawable.nbg);
                holder.text1TextView.setTextColor(context.getResources().getColor(R.color.white));
                holder.text2TextView.setTextColor(context.getResources().getColor(R.color.white));
                holder.productShop.setTextColor(context.getResources().getColor(R.color.white));

            }
            // A show_profit of 0 hides the share line. Any other value, negatives included, shows
            // it with the profit appended to the fixed prefix.
            if (product.getShow_profit() == 0) {
                holder.fenxiangTextView.setVisibility(View.GONE);
            } else {
                holder.fenxiangTextView.setVisibility(View.VISIBLE);
                holder.fenxiangTextView.setText("推广可得通证预估：" + product.getProfit());
            }
        } else {
            // Texts and listeners from the previous item stay on the view, but the whole card is
            // hidden.
            holder.chanpin.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * Inner, non-static class so its constructor can reach the adapter's context. One instance is
     * created for each inflated item view.
     */
    public class ViewHolder {
        @BindView(R.id.product_img)
        public ImageView productImg;
        @BindView(R.id.product_name)
        public TextView productName;
        @BindView(R.id.product_price)
        public TextView productPrice;
        @BindView(R.id.huaxian)
        public TextView huaxian;
        @BindView(R.id.product_collection)
        public TextView productCollection;
        @BindView(R.id.product_shop)
        public TextView productShop;
        @BindView(R.id.fenxiangTextView)
        public TextView fenxiangTextView;

        @BindView(R.id.chanpin)
        public LinearLayout chanpin;


        @BindView(R.id.quanLinearLayout)
        public LinearLayout quanLinearLayout;
        @BindView(R.id.typeImageView)
        public ImageView typeImageView;

        @BindView(R.id.text1TextView)
        public TextView text1TextView;

        @BindView(R.id.text2TextView)
        public TextView text2TextView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The strike-through is set once here because it stays on the paint across rebinds.
            huaxian.getPaint().setAntiAlias(true);//抗锯齿
            huaxian.getPaint().setStrikeThruText(true);// 设置中划线
            // The image side is half of the screen width minus 5dp, with the remainder dropped by
            // integer division. For example, on a 1080 px screen where dpToPx gives 15, w = (1080
            // - 15) / 2 = 532. This line throws ClassCastException if the context is not an
            // Activity.
            int w = (((Activity) context).getWindowManager().getDefaultDisplay().getWidth() - CommonUtils.dpToPx(context, 5)) / 2;
            // Making the image square, w by w, gives every cell's image the same height whatever
            // the picture's shape. CENTER_CROP fills the square by cropping.
            RelativeLayout.LayoutParams qr =
                    new RelativeLayout.LayoutParams(w,
                            w);
            productImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            productImg.setLayoutParams(qr);
        }
    }
}
