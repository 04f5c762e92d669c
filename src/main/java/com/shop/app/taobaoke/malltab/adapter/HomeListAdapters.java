/*
 * Binds HomeListDataBean products into integral_grid_item_tbk cells, reusing a ViewHolder kept in
 * each view's tag. getView fills the image, title, struck-through original price, final price and
 * sales, and hides the coupon badge or the profit line when the item has none. A long press on the
 * title copies it to the clipboard. A tap on the cell opens TBKProductDetails with the product's
 * fields as extras, or the login screen when there is no signed-in user name. The account and
 * intent fields are shared by every cell and are overwritten on each tap.
 */
package com.shop.app.taobaoke.malltab.adapter;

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

import com.shop.app.taobaoke.malltab.TBKProductDetails;
import com.shop.app.taobaoke.malltab.bean.HomeListBean;
import com.whnm.app.R;

import common.app.ActivityRouter;
import common.app.lg4e.entity.Account;

import app.core.AccountManager;

import core.base.util.ImageLoader;

import java.util.List;

/**
 * Grid twin of HomeListAdapter: the same products and taps, in integral_grid_item_tbk cells.
 */
public class HomeListAdapters extends BaseAdapter {

    public List<HomeListBean.HomeListDataBean> items;
    public Context context;
    public Intent intent;
    /**
     * Read once when the adapter is built; the tap handler reads it again, so a login made after
     * construction is still seen.
     */
    public Account account = AccountManager.getInstance().getAccount();

    public HomeListAdapters(Context context, List<HomeListBean.HomeListDataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Only a freshly inflated cell builds a ViewHolder; recycled cells carry theirs in the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.integral_grid_item_tbk, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so that the listeners created below capture this row's product.
        final HomeListBean.HomeListDataBean item = items.get(position);
        ImageLoader.load(context, item.getItempic(), holder.productImg);
        holder.productName.setText(item.getItemtitle());
        // Original price with a ￥ sign; ViewHolder has already given this text a strike-through
        // once per inflated cell.
        holder.huaxian.setText("￥" + item.getItemprice());
        // Final price without a currency sign; the "" + turns a null into the text "null" instead
        // of failing.
        holder.productPrice.setText("" + item.getItemendprice());
        holder.productCollection.setText(context.getString(R.string.tbkmal_string_12) + item.getItemsale());
        // Listeners are set on every bind, replacing those of the product this recycled cell
        // showed before.
        holder.productName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setPrimaryClip(ClipData.newPlainText("Label", item.getItemtitle()));
                Toast.makeText(context, context.getString(R.string.tbkmal_string_13), Toast.LENGTH_SHORT).show();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        holder.chanpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetched again at tap time; an account whose user name is empty counts as signed
                // out.
                account = AccountManager.getInstance().getAccount();
                if (account != null && !TextUtils.isEmpty(account.userName)) {
                    intent = new Intent(context, TBKProductDetails.class);
                    // text1 to text7 repeat the title, prices, sales and amounts as strings,
                    // alongside the same values under their own keys.
                    intent.putExtra("num_iid", item.getItemid());
                    intent.putExtra("type", "" + item.getType());
                    intent.putExtra("shoptype", item.getShoptype());
                    intent.putExtra("text1", "" + item.getItemtitle());
                    intent.putExtra("text2", "" + item.getItemendprice());
                    intent.putExtra("text3", "" + item.getItemprice());
                    intent.putExtra("text4", "" + item.getItemsale());
                    intent.putExtra("text5", "" + item.getCouponmoney());
                    intent.putExtra("text6", "" + item.getTkmoney());
                    intent.putExtra("text7", "" + item.getCouponmoney());
                    intent.putExtra("coupon_click_url", item.getCouponurl());
                    intent.putExtra("coupon_final_price", item.getItemendprice());
                    intent.putExtra("coupon", item.getCouponmoney());
                    intent.putExtra("profit", item.getTkmoney());
                    intent.putExtra("pict_url", item.getItempic());
                    intent.putExtra("volume", item.getItemsale());
                    context.startActivity(intent);
                } else {
                    // ActivityRouter is given the login fragment's class name as a string.
                    ActivityRouter.startEmptyContentActivity(context, "com.app.lg4e.ui.fragment.login.LoginFragment");
                }
            }
        });
        // Only a coupon of exactly "0" hides the coupon badge; any other text, including null or
        // "0.00", shows it.
        if ("0".equals(item.getCouponmoney())) {
            holder.quanLinearLayout.setVisibility(View.GONE);
        } else {
            holder.quanLinearLayout.setVisibility(View.VISIBLE);
            holder.productShop.setText(item.getCouponmoney());
        }
        // Shop type "B" picks the color_fe3152 text colour, the ntianmao badge and the nbg1
        // background; every other value, null included, gets white, ntaobao and nbg.
        int color = context.getResources().getColor("B".equals(item.getShoptype()) ? R.color.color_fe3152 : R.color.white);
        holder.typeImageView.setImageResource("B".equals(item.getShoptype()) ? R.drawable.ntianmao : R.drawable.ntaobao);
        holder.quanLinearLayout.setBackgroundResource("B".equals(item.getShoptype()) ? R.drawable.nbg1 : R.drawable.nbg);
        holder.text1TextView.setTextColor(color);
        holder.text2TextView.setTextColor(color);
        holder.productShop.setTextColor(color);
        // A show_profit of 0 hides the profit line; any other value shows a fixed label followed
        // by tkmoney.
        if (item.getShow_profit() == 0) {
            holder.fenxiangTextView.setVisibility(View.GONE);
        } else {
            holder.fenxiangTextView.setVisibility(View.VISIBLE);
            holder.fenxiangTextView.setText("推广可得通证预估：" + item.getTkmoney());
        }
        return convertView;
    }

    /**
     * Looks up each view of a cell once, so recycled cells skip findViewById.
     */
    public class ViewHolder {
        public ImageView productImg;
        public TextView productName;
        public TextView productPrice;
        public TextView huaxian;
        public TextView productCollection;
        public TextView productShop;
        public TextView fenxiangTextView;
        public LinearLayout chanpin;
        public LinearLayout quanLinearLayout;
        public ImageView typeImageView;
        public TextView text1TextView;
        public TextView text2TextView;

        public ViewHolder(View view) {
            productImg = view.findViewById(R.id.product_img);
            productName = view.findViewById(R.id.product_name);
            productPrice = view.findViewById(R.id.product_price);
            huaxian = view.findViewById(R.id.huaxian);
            productCollection = view.findViewById(R.id.product_collection);
            productShop = view.findViewById(R.id.product_shop);
            fenxiangTextView = view.findViewById(R.id.fenxiangTextView);
            chanpin = view.findViewById(R.id.chanpin);
            quanLinearLayout = view.findViewById(R.id.quanLinearLayout);
            typeImageView = view.findViewById(R.id.typeImageView);
            text1TextView = view.findViewById(R.id.text1TextView);
            text2TextView = view.findViewById(R.id.text2TextView);
            // The strike-through flag is stored on the TextView's paint, so it survives recycling
            // and does not need to be set again in getView.
            huaxian.getPaint().setStrikeThruText(true);
        }
    }
}
