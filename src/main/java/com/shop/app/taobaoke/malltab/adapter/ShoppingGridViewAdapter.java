/*
 * Fills a list whose rows each show up to two products side by side: the first and second product
 * of one MallDataListBean. getView reuses a recycled row through the ViewHolder stored in the
 * view's tag, then binds each half the same way, with image, title, prices, sales, coupon badge,
 * shop-type styling and click handlers. Tapping a product half reads the current account again and
 * either opens TBKProductDetails with the item's fields as extras or opens the login screen.
 * Tapping the video overlay opens VideoDetailActivity. The context must be an Activity, because
 * the holder casts it to read the window width when it sizes the images.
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

import common.app.my.VideoDetailActivity;
import com.shop.app.taobaoke.malltab.TBKProductDetails;
import com.shop.app.taobaoke.malltab.bean.HomeListBean;
import com.shop.app.taobaoke.malltab.bean.MallDataListBean;

import common.app.ActivityRouter;
import common.app.lg4e.entity.Account;


import app.core.AccountManager;
import core.base.util.ImageLoader;

import java.util.List;

public class ShoppingGridViewAdapter extends BaseAdapter {

    /**
     * Used for inflating rows, loading resources, reaching the clipboard and starting activities;
     * ViewHolder also casts it to Activity.
     */
    public Context context;
    /**
     * The list is kept as passed, not copied. Each entry produces one row that holds up to two
     * products.
     */
    public List<MallDataListBean> items;
    /**
     * Shared by every click listener in every row; each click replaces it with a new Intent just
     * before starting it.
     */
    public Intent intent;
    /**
     * Read again by each click before its login check, so a login or logout made after the adapter
     * was constructed counts.
     */
    public Account account = AccountManager.getInstance().getAccount();

    public ShoppingGridViewAdapter(Context context, List<MallDataListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Counts pairs, not products. For example, 5 entries whose last one has no second product
        // give 5 rows showing 9 products.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole pair bean, not either product inside it.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the position, so a row's id changes when entries are inserted or removed
        // ahead of it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates a row and creates its holder only when there is no view to recycle; the
        // holder's constructor runs the view lookups and sizes the images.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shoppinggridviewitem_tbk, parent, false);
            holder = new ViewHolder(convertView);
            // Storing the holder in the tag lets later calls for a recycled view skip inflation
            // and the lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 使用model对象中的数据为ViewHolder中的控件赋值
        final HomeListBean.HomeListDataBean item = items.get(position).getFirstProduct();
        // A recycled holder still shows whatever product it was last bound to, so each check below
        // sets its views in both branches instead of relying on layout defaults.
        if (item != null) {
            // Restores a half that an earlier bind may have made INVISIBLE because that position
            // had no first product.
            holder.chanpin.setVisibility(View.VISIBLE);

            // Only type "10" shows the video overlay and makes it open the video player. A null type falls
            // to the else branch.
            if ("10".equals(item.getType())) {
                holder.videoRelativeLayout.setVisibility(View.VISIBLE);
                // The listener captures this bind's item, and a later bind replaces it. In the
                // else branch an older listener stays attached, but the overlay is GONE there and
                // cannot be tapped.
                holder.videoRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent(context, VideoDetailActivity.class);
                        intent.putExtra("videoUrl", item.getVideo());
                        intent.putExtra("imageUrl", item.getItempic());
                        intent.putExtra("title", item.getItemtitle());
                        context.startActivity(intent);
                    }
                });
            } else {
                holder.videoRelativeLayout.setVisibility(View.GONE);
            }

            //商品图
            ImageLoader.load(context, item.getItempic(), holder.productImg);
            //商品名称
            holder.productName.setText(item.getItemtitle());
            //商品原价
            holder.huaxian.setText("￥" + item.getItemprice());
            //商品现价
            holder.productPrice.setText(item.getItemendprice() + "");
            //商品销量
            holder.productCollection.setText(context.getString(R.string.tbkmal_string_20) + item.getItemsale());
            //商品名称长按复制
            holder.productName.setOnLongClickListener(new View.OnLongClickListener() {
                // Copies the title to the clipboard as plain text and shows a toast. It returns
                // false, so the long press is reported as not consumed.
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", item.getItemtitle()));
                    Toast.makeText(context, context.getString(R.string.tbkmal_string_21), Toast.LENGTH_SHORT).show();
                    return false;
                }
            });
            // A fresh listener is attached on every bind, so a tap always uses the product bound
            // to this position most recently.
            holder.chanpin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The account is read again at tap time, so a login or logout since the last
                    // bind counts.
                    account = AccountManager.getInstance().getAccount();
                    // Opens the product details only when an account exists and its userName is
                    // non-empty; a null account and an empty name both go to the login screen.
                    if (account != null && !TextUtils.isEmpty(account.userName)) {
                        // The textN keys carry values turned into Strings by concatenation, while
                        // keys such as coupon_final_price, coupon and profit carry the raw getter
                        // values. text5, text7 and coupon all carry the coupon amount.
                        intent = new Intent(context, TBKProductDetails.class);
                        intent.putExtra("num_iid", item.getItemid());
                        intent.putExtra("type", item.getType() + "");
                        intent.putExtra("shoptype", item.getShoptype());
                        intent.putExtra("text1", item.getItemtitle() + "");//商品标题
                        intent.putExtra("text2", item.getItemendprice() + "");//劵后价
                        intent.putExtra("text3", item.getItemprice() + "");//原价
                        intent.putExtra("text4", item.getItemsale() + "");//销量
                        intent.putExtra("text5", item.getCouponmoney() + "");//券金额
                        intent.putExtra("text6", item.getTkmoney() + "");//返利金额
                        intent.putExtra("text7", item.getCouponmoney() + "");
                        intent.putExtra("coupon_click_url", item.getCouponurl());//优惠券点击url
                        intent.putExtra("coupon_final_price", item.getItemendprice());//优惠券价格
                        intent.putExtra("zk_final_price", item.getDiscount());
                        intent.putExtra("coupon", item.getCouponmoney());//优惠券
                        intent.putExtra("profit", item.getTkmoney());//利润
                        intent.putExtra("volume", item.getItemsale());//销量
                        intent.putExtra("small_images", item.getSmall_images());
                        intent.putExtra("coupon_share_url", item.getCoupon_share_url());//优惠券分享链接
                        intent.putExtra("video", item.getVideo());//视频链接
                        intent.putExtra("category_id", item.getCategory_id());
                        intent.putExtra("item_url", item.getItem_url());//未优惠券购买url
                        intent.putExtra("pict_url", item.getItempic());
                        context.startActivity(intent);
                    } else {
                        // The login screen is named by class name string through the router. The
                        // tap does not resume after login, so the user has to tap the product
                        // again.
                        ActivityRouter.startEmptyContentActivity(context, "com.app.lg4e.ui.fragment.login.LoginFragment");
                    }
                }
            });

            //券金额 有券则显示 没有 则不显示
            if ("0".equals(item.getCouponmoney())) {
                // Only the exact string "0" hides the badge. Any other value, for example "5",
                // "0.00" or null, shows the badge and puts that value into productShop.
                holder.quanLinearLayout.setVisibility(View.GONE);
            } else {
                holder.quanLinearLayout.setVisibility(View.VISIBLE);
                holder.productShop.setText(item.getCouponmoney());
            }
            // Shop type "B" selects the ntianmao icon, the nbg1 background and color_fe3152 text.
            // Any other value, null included, selects ntaobao, nbg and white text. Both branches
            // set all five properties, so a recycled half never keeps the other shop type's style.
            if ("B".equals(item.getShoptype())) {
                holder.typeImageView.setImageResource(R.mipmap.ntianmao);
                holder.quanLinearLayout.setBackgroundResource(R.mipmap.nbg1);

                holder.text1TextView.setTextColor(context.getResources().getColor(R.color.color_fe3152));
                holder.text2TextView.setTextColor(context.getResources().getColor(R.color.color_fe3152));
                holder.productShop.setTextColor(context.getResources().getColor(R.color.color_fe3152));

            } else {
                holder.typeImageView.setImageResource(R.mipmap.ntaobao);
                holder.quanLinearLayout.setBackgroundResource(R.mipmap.nbg);

                holder.text1TextView.setTextColor(context.getResources().getColor(R.color.white));
                holder.text2TextView.setTextColor(context.getResources().getColor(R.color.white));
                holder.productShop.setTextColor(context.getResources().getColor(R.color.white));
            }

            if (item.getShow_profit() == 0) {

                holder.fenxiangTextView.setVisibility(View.GONE);
            } else {
                holder.fenxiangTextView.setVisibility(View.GONE);
                holder.fenxiangTextView.setText("推广可得通证预估：" + item.getTkmoney());
            }


        } else {
            // INVISIBLE keeps the empty half's space, so the other product stays in its own
            // column, whereas GONE would let the row's layout reclaim that space.
            holder.chanpin.setVisibility(View.INVISIBLE);
        }


        // The second half repeats the first half's steps with the views ending in 1 and its own
        // toast and sales-label strings, so a change to one half usually needs the same change in
        // the other.
        final HomeListBean.HomeListDataBean item1 = items.get(position).getSecondProduct();
        if (item1 != null) {
            holder.chanpin1.setVisibility(View.VISIBLE);
            if ("10".equals(item1.getType())) {
                holder.videoRelativeLayout1.setVisibility(View.VISIBLE);
                // As in the first half, this captures item1 for this bind only; the shared intent
                // field is replaced on each tap.
                holder.videoRelativeLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent(context, VideoDetailActivity.class);
                        intent.putExtra("videoUrl", item1.getVideo());
                        intent.putExtra("imageUrl", item1.getItempic());
                        intent.putExtra("title", item1.getItemtitle());
                        context.startActivity(intent);
                    }
                });
            } else {
                holder.videoRelativeLayout1.setVisibility(View.GONE);
            }
            ImageLoader.load(context, item1.getItempic(), holder.productImg1);
            holder.productName1.setText(item1.getItemtitle());
            holder.productName1.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", item1.getItemtitle()));
                    Toast.makeText(context, context.getString(R.string.tbkmal_string_22), Toast.LENGTH_SHORT).show();
                    return false;
                }
            });
            holder.huaxian1.setText("￥" + item1.getItemprice());
            holder.productPrice1.setText(item1.getItemendprice() + "");
            holder.productCollection1.setText(context.getString(R.string.tbkmal_string_23) + item1.getItemsale());
            // Same login check and extras as the first half's tap, built from item1.
            holder.chanpin1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    account = AccountManager.getInstance().getAccount();
                    if (account != null && !TextUtils.isEmpty(account.userName)) {
                        intent = new Intent(context, TBKProductDetails.class);
                        intent.putExtra("num_iid", item1.getItemid());
                        intent.putExtra("type", item1.getType() + "");
                        intent.putExtra("shoptype", item1.getShoptype());
                        intent.putExtra("text1", item1.getItemtitle() + "");//商品标题
                        intent.putExtra("text2", item1.getItemendprice() + "");//劵后价
                        intent.putExtra("text3", item1.getItemprice() + "");//原价
                        intent.putExtra("text4", item1.getItemsale() + "");//销量
                        intent.putExtra("text5", item1.getCouponmoney() + "");//券金额
                        intent.putExtra("text6", item1.getTkmoney() + "");//返利金额
                        intent.putExtra("text7", item1.getCouponmoney() + "");
                        intent.putExtra("coupon_click_url", item1.getCouponurl());//优惠券点击url
                        intent.putExtra("coupon_final_price", item1.getItemendprice());//优惠券价格
                        intent.putExtra("zk_final_price", item1.getDiscount());
                        intent.putExtra("coupon", item1.getCouponmoney());//优惠券
                        intent.putExtra("profit", item1.getTkmoney());//利润
                        intent.putExtra("volume", item1.getItemsale());//销量
                        intent.putExtra("small_images", item1.getSmall_images());
                        intent.putExtra("coupon_share_url", item1.getCoupon_share_url());//优惠券分享链接
                        intent.putExtra("video", item1.getVideo());//视频链接
                        intent.putExtra("category_id", item1.getCategory_id());
                        intent.putExtra("item_url", item1.getItem_url());//未优惠券购买url
                        intent.putExtra("pict_url", item1.getItempic());
                        context.startActivity(intent);
                    } else {
                        ActivityRouter.startEmptyContentActivity(context, "com.app.lg4e.ui.fragment.login.LoginFragment");
                    }
                }
            });

            //券金额 有券则显示 没有 则不显示
            if ("0".equals(item1.getCouponmoney())) {
                // Same rule as the first half: only "0" hides the coupon badge.
                holder.quanLinearLayout1.setVisibility(View.GONE);
            } else {
                holder.quanLinearLayout1.setVisibility(View.VISIBLE);
                holder.productShop1.setText(item1.getCouponmoney());
            }

            // The same "B" styling choice as the first half, applied to the views ending in 1.
            if ("B".equals(item1.getShoptype())) {
                holder.typeImageView1.setImageResource(R.mipmap.ntianmao);
                holder.quanLinearLayout1.setBackgroundResource(R.mipmap.nbg1);

                holder.text1TextView1.setTextColor(context.getResources().getColor(R.color.color_fe3152));
                holder.text2TextView1.setTextColor(context.getResources().getColor(R.color.color_fe3152));
                holder.productShop1.setTextColor(context.getResources().getColor(R.color.color_fe3152));

            } else {
                holder.typeImageView1.setImageResource(R.mipmap.ntaobao);
                holder.quanLinearLayout1.setBackgroundResource(R.mipmap.nbg);

                holder.text1TextView1.setTextColor(context.getResources().getColor(R.color.white));
                holder.text2TextView1.setTextColor(context.getResources().getColor(R.color.white));
                holder.productShop1.setTextColor(context.getResources().getColor(R.color.white));
            }

            if (item1.getShow_profit() == 0) {
                holder.fenxiangTextView1.setVisibility(View.GONE);
            } else {
                holder.fenxiangTextView1.setVisibility(View.GONE);
                holder.fenxiangTextView1.setText("推广可得通证预估：" + item1.getTkmoney());
            }

        } else {
            // Kept INVISIBLE for the same reason as the first half, so a row with one product
            // leaves an empty column.
            holder.chanpin1.setVisibility(View.INVISIBLE);
        }


        // Returns the recycled or newly inflated row with both halves bound or hidden.
        return convertView;
    }

    // 利用ButterKnife框架绑定该ViewHolder的控件
    public class ViewHolder {
        /**
         * Each id must also be present in shoppinggridviewitem_tbk, because a missing id makes
         * construction fail.
         */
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
        @BindView(R.id.chanpin)
        public LinearLayout chanpin;
        @BindView(R.id.product_img1)
        public ImageView productImg1;
        @BindView(R.id.product_name1)
        public TextView productName1;
        @BindView(R.id.product_price1)
        public TextView productPrice1;
        @BindView(R.id.huaxian1)
        public TextView huaxian1;
        @BindView(R.id.product_collection1)
        public TextView productCollection1;
        @BindView(R.id.product_shop1)
        public TextView productShop1;
        @BindView(R.id.chanpin1)
        public LinearLayout chanpin1;
        @BindView(R.id.fenxiangTextView)
        public TextView fenxiangTextView;
        @BindView(R.id.fenxiangTextView1)
        public TextView fenxiangTextView1;
        @BindView(R.id.quanLinearLayout)
        public LinearLayout quanLinearLayout;
        @BindView(R.id.quanLinearLayout1)
        public LinearLayout quanLinearLayout1;
        /**
         * The imgview layouts frame the product images and are resized to squares in the
         * constructor. The video layouts are overlays that getView shows only for type "10".
         */
        @BindView(R.id.imgviewRelativeLayout)
        public RelativeLayout imgviewRelativeLayout;
        @BindView(R.id.videoRelativeLayout)
        public RelativeLayout videoRelativeLayout;
        @BindView(R.id.imgviewRelativeLayout1)
        public RelativeLayout imgviewRelativeLayout1;
        @BindView(R.id.videoRelativeLayout1)
        public RelativeLayout videoRelativeLayout1;


        @BindView(R.id.typeImageView)
        public ImageView typeImageView;
        @BindView(R.id.text1TextView)
        public TextView text1TextView;
        @BindView(R.id.text2TextView)
        public TextView text2TextView;

        @BindView(R.id.typeImageView1)
        public ImageView typeImageView1;
        @BindView(R.id.text1TextView1)
        public TextView text1TextView1;
        @BindView(R.id.text2TextView1)
        public TextView text2TextView1;

        /**
         * The class is not static so that it can read the adapter's context when it sizes the
         * images.
         */
        public ViewHolder(View view) {
            // Has to run first, because every field used below stays null until binding fills it.
            ButterKnife.bind(this, view);
            // Strikes through the original-price text on both halves, while the after-coupon price
            // is shown plainly.
            huaxian.getPaint().setAntiAlias(true);
            huaxian.getPaint().setStrikeThruText(true);
            huaxian1.getPaint().setAntiAlias(true);
            huaxian1.getPaint().setStrikeThruText(true);
            // 商品图为正方形，边长为屏幕宽度减去间距后的一半
            int sw = (((Activity) context).getWindowManager().getDefaultDisplay().getWidth() - CommonUtils.dpToPx(context, 5f)) / 2;
            // The width above comes from casting context to Activity, which throws
            // ClassCastException for any other Context. For a 1080-pixel display where dpToPx
            // returns 15 for 5dp, sw = (1080 − 15) / 2 = 532 after integer division, so each image
            // box is 532 by 532 pixels.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(sw, sw);
            imgviewRelativeLayout.setLayoutParams(lp);
            // The same LayoutParams object is given to both halves, so both image boxes get the
            // same sw by sw size.
            imgviewRelativeLayout1.setLayoutParams(lp);
        }
    }
}
