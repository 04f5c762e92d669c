/*
 * Shows a list of products as list-view rows. Each row has an image, a title, a struck-through
 * original price, a coupon price, a sales count, an optional coupon strip, a shop-type badge and
 * an optional profit line. getView inflates a row once and reuses it through a ViewHolder kept in
 * the row's tag, then resets every part of the row from the product at that position. Tapping the
 * title or the whole row checks for a logged-in account first: with none it opens a login screen,
 * otherwise it starts the product details screen with the product's fields as intent extras.
 * Long-pressing the title copies it to the clipboard.
 */
package com.shop.app.taobaoke.malltab.adapter;

import com.whnm.app.R;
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

public class IntegralAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount returns 0 until setProducts is called.
     */
    private List<ProductEntity> products = new ArrayList();
    private Context context;
    /**
     * Shared by every row's click handlers; each click overwrites it before starting the activity.
     */
    Intent intent;
    /**
     * Read again by the click checks below, so a login or logout made after the adapter was built
     * counts.
     */
    private Account account = AccountManager.getInstance().getAccount();

    public IntegralAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through. The list must not be null, because getCount calls size() on it. This method does
     * not notify the list view of the change.
     */
    public void setProducts(List<ProductEntity> mDatas) {
        products = mDatas;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id names a slot rather than a product and changes
        // when the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row can be reused. The code then inflates one, binds its
        // views through ViewHolder and stores the holder as the tag, so later calls with a
        // recycled row skip both steps.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.integral_list_item_tbk, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so that the listeners below keep this position's product. Each call replaces the
        // listeners, so a recycled row never opens the product it showed before.
        final ProductEntity product = products.get(position);
        // Visibility, colours and listeners are all set on every call, because a recycled row
        // would otherwise keep what its previous product left there.
        holder.chanpin.setVisibility(View.VISIBLE);

        ImageLoader.load(context, product.getPict_url(), holder.productImg);
        holder.productName.setText(product.getTitle());

        holder.productName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The copied text is only the title under a fixed label, and a short toast
                // confirms the copy.
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", product.getTitle()));
                Toast.makeText(context, context.getString(R.string.tbkmal_string_10), Toast.LENGTH_SHORT).show();
                // Returning true consumes the long press, so the title's click handler does not
                // also run when the finger lifts.
                return true;
            }
        });
        // The original price gets a currency sign and a strike-through line; for example, 19.9
        // shows as ￥19.9 crossed out, beside the coupon price in productPrice.
        holder.huaxian.setText("￥" + product.getZk_final_price());
        holder.productPrice.setText("" + product.getCoupon_final_price());
        holder.productLook.setText(context.getString(R.string.tbkmal_string_11) + product.getVolume());
        holder.huaxian.getPaint().setAntiAlias(true);// 抗锯齿
        holder.huaxian.getPaint().setStrikeThruText(true); // 中间横线
        // Only the exact string "0" hides the coupon strip. Any other value, including null, shows
        // the strip with that coupon text.
        if ("0".equals(product.getCoupon())) {
            holder.quanLinearLayout.setVisibility(View.GONE);

        } else {
            holder.quanLinearLayout.setVisibility(View.VISIBLE);
            holder.productShop.setText(product.getCoupon());
        }

        // Shop type "B" selects one badge, one strip background and a red text colour. Any other
        // value, including null, selects the other badge and white text. Both branches set all
        // five properties, so a reused row never mixes the two styles.
        if ("B".equals(product.getShoptype())) {
            //天猫
            holder.typeImageView.setImageResource(R.drawable.ntianmao);
            holder.quanLinearLayout.setBackgroundResource(R.drawable.nbg1);
            holder.text1TextView.setTextColor(context.getResources().getColor(R.color.color_fe3152));
            holder.text2TextView.setTextColor(context.getResources().getColor(R.color.color_fe3152));
            holder.productShop.setTextColor(context.getResources().getColor(R.color.color_fe3152));
        } else {
            //淘宝
            holder.typeImageView.setImageResource(R.drawable.ntaobao);
            holder.quanLinearLayout.setBackgroundResource(R.drawable.nbg);
            holder.text1TextView.setTextColor(context.getResources().getColor(R.color.white));
            holder.text2TextView.setTextColor(context.getResources().getColor(R.color.white));
            holder.productShop.setTextColor(context.getResources().getColor(R.color.white));
        }
        holder.productName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断登录，没有就进入登录页面
                account = AccountManager.getInstance().getAccount();
                // A missing account or an empty user name counts as logged out. The handler then
                // opens the login fragment by class name and returns, so no details screen starts.
                if (account == null || TextUtils.isEmpty(account.userName)) {
                    ActivityRouter.startEmptyContentActivity(context, "com.app.lg4e.ui.fragment.login.LoginFragment");
                    return;
                }

                // Some values are sent twice, once as they are and once as strings built with "" +
                // value; the coupon, for example, goes under coupon, text5 and text7. Through that
                // concatenation, a null field becomes the text "null" in the string keys.
                intent = new Intent(context, TBKProductDetails.class);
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
                intent.putExtra("small_images", product.getSmall_images());
                intent.putExtra("zk_final_price", "" + product.getZk_final_price());
                intent.putExtra("coupon_share_url", product.getCoupon_share_url());
                intent.putExtra("category_id", product.getCategory_id());
                intent.putExtra("item_url", product.getItem_url());
                intent.putExtra("pict_url", product.getPict_url());
                context.startActivity(intent);
            }
        });

        // The whole row repeats the title's click handling with the same login check and the same
        // extras, so a change to one copy needs the same change in the other.
        holder.chanpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //判断登录，没有就进入登录页面
                account = AccountManager.getInstance().getAccount();
                if (account == null || TextUtils.isEmpty(account.userName)) {
                    ActivityRouter.startEmptyContentActivity(context, "com.app.lg4e.ui.fragment.login.LoginFragment");
                    return;
                }

                intent = new Intent(context, TBKProductDetails.class);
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
                intent.putExtra("small_images", product.getSmall_images());
                intent.putExtra("zk_final_price", "" + product.getZk_final_price());
                intent.putExtra("coupon_share_url", product.getCoupon_share_url());
                intent.putExtra("category_id", product.getCategory_id());
                intent.putExtra("item_url", product.getItem_url());
                intent.putExtra("pict_url", product.getPict_url());
                context.startActivity(intent);

            }
        });


        // A show_profit of 0 hides the profit line; any other value shows a fixed label followed
        // by the profit.
        if (product.getShow_profit() == 0) {
            holder.fenxiangTextView.setVisibility(View.GONE);
        } else {
            holder.fenxiangTextView.setVisibility(View.VISIBLE);
            holder.fenxiangTextView.setText("推广可得通证预估：" + product.getProfit());
        }

        return convertView;
    }


    /**
     * Holds the views of one row. Its fields are filled by ButterKnife.bind in the constructor and
     * stay set while the row is reused.
     */
    static class ViewHolder {
        @BindView(4055)
        ImageView productImg;
        @BindView(4058)
        TextView productName;
        @BindView(4060)
        TextView productPrice;
        @BindView(3706)
        TextView huaxian;
        @BindView(4057)
        TextView productLook;
        @BindView(4062)
        TextView productShop;
        @BindView(3432)
        LinearLayout chanpin;
        @BindView(3600)
        TextView fenxiangTextView;
        @BindView(4104)
        LinearLayout quanLinearLayout;
        @BindView(4491)
        ImageView typeImageView;
        @BindView(4321)
        TextView text1TextView;
        @BindView(4324)
        TextView text2TextView;

        /**
         * Built once per inflated row in getView; later calls read it back from the row's tag.
         */
        ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }

}
