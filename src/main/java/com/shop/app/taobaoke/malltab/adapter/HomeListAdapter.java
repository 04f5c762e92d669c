/*
 * Shows a list of items from a HomeListBean list, one homelist_item_tbk row each, reusing rows
 * through a ViewHolder kept in the row's tag. getView fills a row from its item and sets
 * listeners: a long press on the title copies it, a tap on the video area of type "10" items opens
 * VideoDetailActivity, and a tap on the row opens TBKProductDetails for a signed-in account or the
 * login screen otherwise. Coupon, shop-type and profit widgets are chosen per item from its
 * fields. The shared intent field holds whichever intent a listener last built.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.app.my.VideoDetailActivity;
import com.shop.app.taobaoke.malltab.TBKProductDetails;
import com.shop.app.taobaoke.malltab.bean.HomeListBean;

import common.app.ActivityRouter;
import common.app.lg4e.entity.Account;


import app.core.AccountManager;
import core.base.util.ImageLoader;

import java.util.List;

/**
 * 列表适配器
 */
public class HomeListAdapter extends BaseAdapter {

    /**
     * Used as given, not copied, by getCount, getItem and getView with no null check, so it must
     * be non-null.
     */
    public List<HomeListBean.HomeListDataBean> items;
    public Context context;
    public Intent intent;
    /**
     * Read again by the click handler before its login check, so a sign-in or sign-out made after
     * the adapter was built counts.
     */
    public Account account = AccountManager.getInstance().getAccount();

    public HomeListAdapter(Context context, List<HomeListBean.HomeListDataBean> items) {
        this.items = items;
        this.context = context;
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
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Views and bindings are looked up only when a row is first inflated. A recycled row
        // reuses its tagged holder, so each setting below must be rewritten on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.homelist_item_tbk, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final HomeListBean.HomeListDataBean item = items.get(position);

        viewHolder.chanpin.setVisibility(View.VISIBLE);

        // Only a type equal to the string "10" shows the video area; any other type, null
        // included, hides it, leaving its last click listener unreachable.
        if ("10".equals(item.getType())) {
            viewHolder.videoRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.videoRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(item.getVideo())) {
                        Toast.makeText(context, context.getString(R.string.tbkmal_string_2), Toast.LENGTH_SHORT).show();
                    } else {
                        intent = new Intent(context, VideoDetailActivity.class);
                        intent.putExtra("videoUrl", item.getVideo());
                        intent.putExtra("imageUrl", item.getItempic());
                        intent.putExtra("title", item.getItemtitle());
                        context.startActivity(intent);
                    }

                }
            });
        } else {
            viewHolder.videoRelativeLayout.setVisibility(View.GONE);
        }
        ImageLoader.load(context, item.getItempic(), viewHolder.productImg);
        viewHolder.productName.setText(item.getItemtitle());

        // huaxian was struck through in the ViewHolder constructor, so an item price of 99 shows
        // as "￥99" crossed out beside the end price.
        viewHolder.huaxian.setText("￥" + item.getItemprice());
        // The "" prefix turns the end price into a String whatever its type; a null value shows as
        // "null".
        viewHolder.productPrice.setText("" + item.getItemendprice());
        viewHolder.productLook.setText(context.getString(R.string.tbkmal_string_3) + item.getItemsale());
        /*长按复制标题*/
        viewHolder.productName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", item.getItemtitle());
                manager.setPrimaryClip(clipData);
                Toast.makeText(context, context.getString(R.string.tbkmal_string_4), Toast.LENGTH_SHORT).show();
                // Returning false leaves the long press unconsumed, so the view's default
                // long-click handling may still run after the copy.
                return false;
            }
        });

        viewHolder.chanpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                account = AccountManager.getInstance().getAccount();
                // A user counts as signed in only with a non-null account whose userName is
                // non-empty; an account with userName "" goes to the login screen.
                if (account != null && !TextUtils.isEmpty(account.userName)) {
                    intent = new Intent(context, TBKProductDetails.class);
                    intent.putExtra("num_iid", item.getItemid());
                    // The text1 to text7 extras always travel as Strings, while the later keys
                    // pass the raw getter values; text5 and text7 both hold the coupon money.
                    intent.putExtra("type", ""+item.getType());
                    intent.putExtra("shoptype", item.getShoptype());
                    intent.putExtra("text1", ""+item.getItemtitle());
                    intent.putExtra("text2", ""+item.getItemendprice());
                    intent.putExtra("text3", ""+item.getItemprice());
                    intent.putExtra("text4", ""+item.getItemsale());
                    intent.putExtra("text5", ""+item.getCouponmoney());
                    intent.putExtra("text6", ""+item.getTkmoney());
                    intent.putExtra("text7", ""+item.getCouponmoney());
                    intent.putExtra("num_iid", item.getItemid());
                    intent.putExtra("coupon_click_url", item.getCouponurl());
                    intent.putExtra("coupon_final_price", item.getItemendprice());
                    intent.putExtra("coupon", item.getCouponmoney());
                    intent.putExtra("profit", item.getTkmoney());
                    intent.putExtra("pict_url", item.getItempic());
                    intent.putExtra("volume", item.getItemsale());

                    context.startActivity(intent);
                } else {
                    // The login fragment is passed as a class-name string, so the compiler does
                    // not check that it exists.
                    ActivityRouter.startEmptyContentActivity(context,"com.app.lg4e.ui.fragment.login.LoginFragment");

                }

            }
        });

        /*优惠券*/
        if ("0".equals(item.getCouponmoney())) {
            // Only a coupon value equal to the string "0" hides the badge; "0.00" or null would
            // show it, with the value written into productShop.
            viewHolder.quanLinearLayout.setVisibility(View.GONE);
        } else {
            viewHolder.quanLinearLayout.setVisibility(View.VISIBLE);
            viewHolder.productShop.setText(item.getCouponmoney());
        }
        /*天猫、淘宝*/
        if ("B".equals(item.getShoptype())) {
            // Shop type "B" picks the first icon, background and color set, and any other value
            // picks the second. Both branches set all five properties, so recycled rows never keep
            // the old style.
            viewHolder.typeImageView.setImageResource(R.drawable.ntianmao);
            viewHolder.quanLinearLayout.setBackgroundResource(R.drawable.nbg1);
            viewHolder.text1TextView.setTextColor(context.getResources().getColor(R.color.color_fe3152));
            viewHolder.text2TextView.setTextColor(context.getResources().getColor(R.color.color_fe3152));
            viewHolder.productShop.setTextColor(context.getResources().getColor(R.color.color_fe3152));
        } else {
            viewHolder.typeImageView.setImageResource(R.drawable.ntaobao);
            viewHolder.quanLinearLayout.setBackgroundResource(R.drawable.nbg);
            viewHolder.text1TextView.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.text2TextView.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.productShop.setTextColor(context.getResources().getColor(R.color.white));
        }

        // A show_profit of 0 hides the promotion line; any other value shows it with the item's
        // tkmoney appended.
        if (item.getShow_profit() == 0) {
            viewHolder.fenxiangTextView.setVisibility(View.GONE);
        } else {
            viewHolder.fenxiangTextView.setVisibility(View.VISIBLE);
            viewHolder.fenxiangTextView.setText("推广可得通证预估：" + item.getTkmoney());
        }

        return convertView;
    }

    /**
     * Its thirteen fields stay null until ButterKnife.bind in the constructor runs
     * HomeListAdapter$ViewHolder_ViewBinding.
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
        @BindView(R.id.product_look)
        public TextView productLook;
        @BindView(R.id.product_shop)
        public TextView productShop;
        @BindView(R.id.chanpin)
        public LinearLayout chanpin;
        @BindView(R.id.quanLinearLayout)
        public LinearLayout quanLinearLayout;
        @BindView(R.id.videoRelativeLayout)
        public RelativeLayout videoRelativeLayout;
        @BindView(R.id.fenxiangTextView)
        public TextView fenxiangTextView;
        @BindView(R.id.typeImageView)
        public ImageView typeImageView;
        @BindView(R.id.text1TextView)
        public TextView text1TextView;
        @BindView(R.id.text2TextView)
        public TextView text2TextView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Must come after bind, since huaxian is null before it. The strike-through stays with
            // the inflated view's paint, so getView never has to set it again.
            huaxian.getPaint().setAntiAlias(true);// 抗锯齿
            huaxian.getPaint().setStrikeThruText(true);
        }
    }
}
