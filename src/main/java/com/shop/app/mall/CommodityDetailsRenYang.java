/*
 * Shows one product's detail screen and drives its purchase, cart and favourite actions. initView
 * reads the product id and video attribution from the Intent, wires the buttons and subscribes to
 * the view model's LiveData; initData adds the main detail fragment and asks the view model to
 * load the product. When productDetailData arrives, onProductLoaded stores the product, fills in a
 * default spec string and adjusts the buttons, then the observer requests supply, rule and type
 * info whose results are pushed into detailFragment. Buying passes through an agreement dialog
 * into onBuyClick, which opens the fragment's spec picker or calls the text callback;
 * requestProductDetail later resolves a spec to an ext id, and the productExtData observer either
 * adds to cart or opens confirm order depending on sourceType. showPage switches among three
 * fragments in R.id.content, and onBackPressed returns to page 0 before closing.
 */
package com.shop.app.mall;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.shop.app.mall.bean.GuizeBean;
import com.shop.app.mall.bean.ProductDetailBean;
import com.shop.app.mall.bean.ProductDetailSuppluBean;
import com.shop.app.mall.bean.ProductExtBean;
import com.shop.app.mall.bean.ProductSpecBean;
import com.shop.app.mall.confirmorder.ConfirmOrderNewActivity;
import com.shop.app.mall.dialog.RenYangXieYiDialog;
import com.shop.app.mall.fragment.CommodityDetailsFragmentRenYang;

import common.app.ActivityRouter;
import common.app.mvvm.base.BaseActivity;

import com.whnm.app.R;
import d.w.a.l.CommodityDetailsViewModel;
import d.w.a.n.b0.RenYangDetailFragment;
import d.w.a.n.b0.RenYangServiceFragment;

import base.app.MessageBus;
import common.app.support.permission.PermissionCallback;
import common.app.widget.dialog.LoadingDialog;
import core.lib.event.MessageEvent;
import core.lib.view.dialog.AlertDialogHelper;
import e.a.d0.PhoneUtils;
import lib.base.ui.statusbar.StatusBarUtils;
import lib.base.widget.toast.ToastUtils;
import lib.common.core.share.ShareHelper;
import shop.mall.module.popup.spec.WholesaleSpecPicker;
import shop.mall.module.widget.PageSwitcher;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 商品详情
 */
public class CommodityDetailsRenYang
        extends BaseActivity<CommodityDetailsViewModel> {
    public LinearLayout collectionLayout;
    public LinearLayout detailParentLayout;

    public LinearLayout tackWithLayout;
    public ImageView collectionImage;
    public TextView addCartView;
    public TextView buyView;
    public CommodityDetailsFragmentRenYang detailFragment;
    public CommodityDetailsFragmentRenYang.TextCallback textCallback;
    /**
     * Starts as an empty bean so the favourite click handler can read getIsFavorite before loading
     * finishes; onProductLoaded replaces it with the server copy.
     */
    public ProductDetailBean productDetail = new ProductDetailBean();
    /**
     * Null until the first successful load, which is why the click handlers and the page switcher
     * check it before acting.
     */
    public ProductDetailBean.ProductInfoBean productInfo;
    public ProductDetailBean.SupplyInfoBean supplyInfo;
    public String productId;
    /**
     * Compared with productInfo.getSell_type() to choose the spec-picker path over ordering or
     * carting directly.
     */
    public int renYangSellType = 100; // 人养商品销售类型
    /**
     * Read from the "video_type" extra with default 0; only values 1 and 2 make goConfirmOrder
     * forward video attribution.
     */
    public int videoType;
    public String videoRoomId;

    public RenYangDetailFragment detailPageFragment;
    public RenYangServiceFragment servicePageFragment;

    public FragmentManager fragmentManager;
    /**
     * updateFavorite treats exactly this string as not favourited; every other value counts as
     * favourited.
     */
    public String notFavorite = "0";
    /**
     * Index of the page showPage last displayed; onBackPressed uses it to decide between going
     * back to page 0 and closing.
     */
    public int currentPage = 0;
    /**
     * Set by requestProductDetail; the value "shopcar" makes the productExtData observer add to
     * cart instead of opening confirm order.
     */
    public String sourceType;
    /**
     * Quantity as text; reset to "1" on each product load and replaced by setSpecValues or
     * requestProductDetail.
     */
    public String num = "1";
    /**
     * Semicolon-joined "spec_id:spec_value_id" pairs; initView clears it so onProductLoaded builds
     * the default from an empty string.
     */
    public String specValue = "";
    /**
     * 0 normally and 3 during a group promotion; forwarded to confirm order and sent with
     * requestTypeInfo.
     */
    public int type = 0;

    /**
     * Set to 1 by the group-promotion button, cleared by the buy button and consumed by
     * goConfirmOrder.
     */
    public int buyNowFlag = 0;

    /**
     * Taken from the "diffPriceOrderId" extra; when non-empty it is sent as "toid" on load and
     * hides add-to-cart for products that are not of renYangSellType.
     */
    public String diffPriceOrderId = "";

    /**
     * Requested by shareProduct before the share helper runs.
     */
    public String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Builds the request map and hands it to the view model; the addCartData observer then closes
     * the spec dialog and shows the success toast.
     */
    public void addToCart(String pid, String num, String extID) {
        Map<String, String> map = new TreeMap<>();
        map.put("pid", pid);
        map.put("num", num);
        map.put("ext_id", extID);
        // videoType + "" is never an empty string, so the video pair is attached whenever
        // videoRoomId is non-empty.
        if (!TextUtils.isEmpty(videoType + "") && !TextUtils.isEmpty(videoRoomId)) {
            map.put("video_type", videoType + "");
            map.put("video_type_id", videoRoomId);
        }
        getViewModel()
                .addToCart(map);
    }

    /**
     * 设置屏幕背景透明度
     */
    public void setWindowAlpha(float alpha) {
        // The alpha applies to the whole window; onBuyClick passes 0.5 to dim the screen behind
        // the spec picker, and the params only take effect once set back on the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);

    }

    /**
     * 进入到确认订单页
     */
    public void goConfirmOrder(String num, String ext_id) {
        // "nums" and "ext_ids" are sent on every path; the remaining extras depend on the buy-now
        // flag and the video type.
        Intent intent = new Intent(this, ConfirmOrderNewActivity.class);
        intent.putExtra("nums", num);
        intent.putExtra("ext_ids", "" + ext_id);

        // The flag is consumed once: it is reset here so a later order takes the normal path.
        // Example: in a group promotion (type 3) the add-cart button sets the flag, so this order
        // carries type 0 plus the product id; the buy button clears it, so that order carries type
        // 3.
        if (buyNowFlag == 1) {
            buyNowFlag = 0;
            intent.putExtra("ext", ext_id);
            intent.putExtra("id", productId);
            intent.putExtra("type", 0);
        } else {
            intent.putExtra("type", type);
        }

        // Video attribution is forwarded only for types 1 and 2; type 0 from a missing extra sends
        // nothing.
        if (videoType == 1 || videoType == 2) {
            intent.putExtra("video_type", videoType);
            intent.putExtra("mRoomVideoId", videoRoomId);
        }
        startActivity(intent);
    }

    /**
     * 更改收藏状态
     */
    public void updateFavorite(String isFavorite) {
        // Posts event 10 on every call, before the state check, including the call made while
        // loading the product.
        MessageBus.getInstance().post(new MessageEvent(10));
        // Keeps productDetail's flag in step with the icon so the next tap on collectionLayout
        // chooses add or cancel correctly; "1" or any other non-"0" string sets it to 1.
        if (notFavorite.equals(isFavorite)) {
            productDetail.setIsFavorite(0);
            collectionImage.setImageResource(R.drawable.product_detail_top_more_collection);
        } else {
            productDetail.setIsFavorite(1);
            collectionImage.setImageResource(R.drawable.product_detail_top_more_collectioned);
        }
    }

    /**
     * 请求商品详情
     */
    public void requestProductDetail(String productId, String num, String specValueID, String sourceType) {
        // Stores num and sourceType because the productExtData observer reads them when the
        // response arrives, not from this call's arguments.
        this.num = num;
        this.sourceType = sourceType;

        Map<String, String> map = new TreeMap<>();
        // String concatenation turns a null id or spec into the text "null" rather than failing.
        map.put("id", productId + "");
        map.put("spec", specValueID + "");

        getViewModel()
                .requestProductExt(map);
    }

    /**
     * Hides every page fragment created so far so that only the one shown afterwards in the same
     * transaction stays visible; ones still null have not been created yet.
     */
    public final void hideFragments(FragmentTransaction transaction) {
        if (detailFragment != null) {
            transaction.hide(detailFragment);
        }
        if (detailPageFragment != null) {
            transaction.hide(detailPageFragment);
        }
        if (servicePageFragment != null) {
            transaction.hide(servicePageFragment);
        }
    }

    //购买按钮点击
    public void onBuyClick() {
        // Stock is checked first, so an unloaded product (productInfo null) gets the same
        // out-of-stock toast as a sold-out one.
        if (productInfo == null || productInfo.getStock_virtual() <= 0) {
            Toast.makeText(this, getString(R.string.mall_nokucun), Toast.LENGTH_SHORT).show();
            return;
        }
        if (checkRenYangAllowed()) { // 人养商品
            if (textCallback != null) {
                // For renYangSellType products the fragment's spec picker opens in "buy" mode with
                // the window dimmed; other products hand "buy" to the fragment through the
                // callback. Nothing happens while textCallback is unset.
                if (null != productInfo && productInfo.getSell_type() == this.renYangSellType) {// 人养商品 立即购买
                    WholesaleSpecPicker specPicker = detailFragment.specPicker;
                    if (null != specPicker) {
                        specPicker.open("buy");
                        setWindowAlpha(0.5f);
                    }
                } else {
                    textCallback.onText("buy");
                }
            }
        } else {
            if (null != productInfo && productInfo.getSell_type() == this.renYangSellType) {// 人养商品 立即购买
                WholesaleSpecPicker specPicker = detailFragment.specPicker;
                if (null != specPicker) {
                    specPicker.open("buy");
                    setWindowAlpha(0.5f);
                }
            } else {
                // Orders directly with the current quantity and the product's own ext id, skipping
                // the spec lookup.
                goConfirmOrder(num, productInfo.getProduct_ext_id());
            }
        }
    }

    /**
     * Each call builds one transaction: hide all, then add the target fragment on first visit or
     * show the existing one, then commit. Fragments are created lazily and reused, so their state
     * survives switching; an index outside 0 to 2 just hides everything.
     */
    public void showPage(int pageIndex) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_open, R.anim.fragment_close);
        hideFragments(transaction);
        switch (pageIndex) {
            case 0: // 商品详情
                detailParentLayout.setVisibility(View.VISIBLE);
                currentPage = 0;
                if (null == detailFragment) {
                    detailFragment = new CommodityDetailsFragmentRenYang();
                    // detailFragment is normally created in initData, so this branch only runs if
                    // it is still null.
                    transaction.add(R.id.content, detailFragment);
                } else {
                    transaction.show(detailFragment);
                }
                break;
            case 1:
                detailParentLayout.setVisibility(View.VISIBLE);
                currentPage = 1;
                if (null == detailPageFragment) {
                    // Assigned through the class name, shared by every RenYangDetailFragment, so
                    // it is set to this activity's product just before page 1 is created.
                    RenYangDetailFragment.productId = productId;
                    detailPageFragment = new RenYangDetailFragment();
                    // The callback ignores the position it receives and always returns to page 0.
                    detailPageFragment.setCallback(new PageSwitcher() {
                        @Override
                        public void switchPage(int position) {
                            showPage(0);
                        }
                    });
                    transaction.add(R.id.content, detailPageFragment);
                } else {
                    transaction.show(detailPageFragment);
                }
                break;
            case 2:
                // Only the service page hides the detail parent layout; pages 0 and 1 keep it
                // visible.
                detailParentLayout.setVisibility(View.GONE);
                currentPage = 2;
                if (null == servicePageFragment) {
                    // Unlike the detail page, the service page receives the product id through its
                    // factory method rather than a shared field.
                    servicePageFragment = RenYangServiceFragment.newInstance(productId);
                    servicePageFragment.setCallback(new PageSwitcher() {
                        @Override
                        public void switchPage(int position) {
                            showPage(0);
                        }
                    });
                    transaction.add(R.id.content, servicePageFragment);
                } else {
                    transaction.show(servicePageFragment);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * 设置回调
     */
    public void setTextCallback(CommodityDetailsFragmentRenYang.TextCallback textCallback) {
        // The fragment registers itself here; until it does, the buy and add-cart paths that rely
        // on the callback do nothing.
        this.textCallback = textCallback;
    }

    /**
     * 设置规格信息
     */
    public void setSpecValues(String num, String specValue) {
        // Keeps the quantity and spec string the user picked for use in later requests.
        this.num = num;
        this.specValue = specValue;
    }


    /**
     * onBuyClick and addCartView both branch on this value. Returning true sends purchases through
     * the spec picker or the text callback.
     */
    public final boolean checkRenYangAllowed() {
        return true;
    }

    public void onProductLoaded(ProductDetailBean data) {
        if (data == null) {
            return;
        }
        // The bean, product info and supply info are replaced together so the click handlers
        // always read one product's data.
        productDetail = data;
        productInfo = data.getProductInfo();
        supplyInfo = data.getSupplyInfo();

        // Each load starts from quantity 1 regardless of what was picked before.
        this.num = "1";

        /**
         * 添加默认规格信息
         * */
        if (null == productInfo.getSpec_value() || productInfo.getSpec_value().length() < 5) {
            if (null != productInfo.getSpec() && productInfo.getSpec().size() > 0) {
                for (int j = 0; j < productInfo.getSpec().size(); j++) {
                    ProductSpecBean specBean = productInfo.getSpec().get(j);
                    if (null != specBean.getSpec_value() && specBean.getSpec_value().size() > 0) {
                        specValue += specBean.getSpec_id() + ":"
                                + specBean.getSpec_value().get(0).getSpec_value_id() + ";";
                    }
                }
                // Drops the trailing semicolon; if no group had values the string is left as it
                // was.
                if (specValue.length() > 0) {
                    specValue = specValue.substring(0, specValue.length() - 1);
                }
            }
            // The built default is written back to the product so the fragment binds with a spec
            // already selected.
            productInfo.setSpec_value(specValue);
            data.getProductInfo().setSpec_value(specValue);
        } else {
            // The product already carries a spec, so it is adopted as the current selection.
            this.specValue = productInfo.getSpec_value();
        }

        // A diff-price order for a product outside renYangSellType can only be bought, so
        // add-to-cart is hidden and the buy button recoloured.
        if (productInfo.getSell_type() != renYangSellType
                && !TextUtils.isEmpty(diffPriceOrderId)) {
            addCartView.setVisibility(View.GONE);
            buyView.setBackgroundResource(R.color.lin_31befe_bg);
        }

        // can_add_cart 0 has the same effect regardless of sell type.
        if (productInfo.getCan_add_cart() == 0) {
            addCartView.setVisibility(View.GONE);
            buyView.setBackgroundResource(R.color.lin_31befe_bg);
        }
        // The integer flag is turned into a string because updateFavorite compares against
        // notFavorite.
        updateFavorite("" + data.getIsFavorite());

        // 商品在某活动期间 type判断
        String promotion = data.getPromotion().getPromotion();
        // A "second" promotion leaves labels and type unchanged; "group" relabels both buttons and
        // sets type 3, which the observer sends with requestTypeInfo right after this method
        // returns and which turns the add-cart button into a buy-now button.
        if ("second".equals(promotion)) { // 秒杀
        } else if ("group".equals(promotion)) {
            addCartView.setText(getString(R.string.shop_string_42));
            buyView.setText(getString(R.string.shop_string_43));
            type = 3;
        }
        // Pushes the fully prepared bean, default spec included, into the main fragment.
        detailFragment.bindProductDetail(data);
    }

    @Override
    public void initView(final View view) {
        // Reads the product id and video attribution before anything else because the rest of
        // setup depends on a valid id.
        productId = getIntent().getStringExtra("productId");
        videoType = getIntent().getIntExtra("video_type", 0);
        videoRoomId = getIntent().getStringExtra("mRoomVideoId");

        // A null or blank id shows a toast and finishes the screen; initData checks isFinishing so
        // no load is started.
        if (productId == null || productId.trim().length() < 1) {
            Toast.makeText(this, getString(R.string.mall_137), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        diffPriceOrderId = getIntent().getStringExtra("diffPriceOrderId");

        // Cleared so that onProductLoaded's default-spec building starts from an empty string.
        this.specValue = "";

        //加载loading框
        new LoadingDialog(this, "数据加载中...");
        StatusBarUtils.setTransparent(this);

        // When the "isLiveing" extra is true an informational alert is shown; both buttons only
        // dismiss it.
        if (getIntent().getBooleanExtra("isLiveing", false)) {
            final AlertDialogHelper alertDialog = new AlertDialogHelper(this, "当前正在直播中……");
            alertDialog.prepare();
            alertDialog.setCancelable(true);
            alertDialog.setListener(new AlertDialogHelper.DialogListener() {
                @Override
                public void onConfirm() {
                    alertDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
        }

        collectionImage = findViewById(R.id.product_collection_img);
        collectionLayout = findViewById(R.id.product_collection);
        detailParentLayout = findViewById(R.id.business_detail_parent);//详情主体布局

        //联系商家
        tackWithLayout = findViewById(R.id.product_tackwith_business);
        // The contact-the-seller entry is hidden, although its click handler is still wired below.
        tackWithLayout.setVisibility(View.GONE);

        addCartView = findViewById(R.id.business_detail_share);
        buyView = findViewById(R.id.business_detail_buy);
        collectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Favouriting needs a login; add or cancel is chosen from productDetail's flag,
                // which only changes after the server replies and updateFavorite runs.
                if (!isLogin()) {
                    startLogin();
                    return;
                }
                Map<String, Object> map = new TreeMap<>();
                map.put("favType", "0");
                map.put("favId", productId);
                if (productDetail.getIsFavorite() == 0) {
                    getViewModel().addFavorite(map);
                } else {
                    getViewModel().cancelFavorite(map);
                }
            }
        });

        tackWithLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommodityDetailsRenYang.this.callPhone();
            }
        });

        //立即购买
        buyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Buying first requires confirming the agreement dialog; confirming clears the
                // buy-now flag so the order uses the current type.
                RenYangXieYiDialog renYangXieYiDialog = RenYangXieYiDialog.newInstance();
                renYangXieYiDialog.setConfirmListener(new RenYangXieYiDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        buyNowFlag = 0;
                        onBuyClick();
                    }
                });
                renYangXieYiDialog.showDialog(getSupportFragmentManager(), "renyang");
            }
        });

        addCartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //加入购物车
                if (null == productInfo || productInfo.getStock_virtual() <= 0) {
                    Toast.makeText(CommodityDetailsRenYang.this, getString(R.string.mall_nokucun), Toast.LENGTH_SHORT).show();
                    return;
                }
                // In a group promotion this button starts a purchase instead of adding to cart.
                // buyNowFlag stays 1 until goConfirmOrder consumes it or the buy button clears it.
                if (type == 3) {
                    buyNowFlag = 1;
                    onBuyClick();
                    return;
                }
                // On this path adding to cart is delegated to the fragment with "addcar"; nothing
                // happens while textCallback is unset.
                if (checkRenYangAllowed()) {
                    if (textCallback != null && productInfo != null) {
                        textCallback.onText("addcar");
                    }
                } else {
                    if (productInfo != null) {
                        if (productInfo.getSell_type() != renYangSellType) {
                            addToCart(productInfo.getProduct_id(), num, productInfo.getProduct_ext_id());
                        } else {
                            textCallback.onText("addcar");
                        }
                    }
                }
            }
        });

        //商品详情获取后操作
        getViewModel()
                .observe(getViewModel().productDetailData, new Observer<ProductDetailBean>() {
                    @Override
                    public void onChanged(ProductDetailBean productDetailBean) {
                        // Runs onProductLoaded first so type already reflects the promotion before
                        // the three follow-up requests are sent.
                        CommodityDetailsRenYang.this.dismissLoading();
                        if (productDetailBean != null) {
                            CommodityDetailsRenYang.this.onProductLoaded(productDetailBean);

                            Map<String, Object> params = new TreeMap<>();
                            // The supply request uses the supply id from the freshly loaded bean;
                            // its result is bound by the supplyData observer.
                            params.put("supply_id", productDetailBean.getSupplyInfo().getId());
                            getViewModel().requestSupply(params);

                            Map<String, Object> map2 = new TreeMap<>();
                            map2.put("product_id", productId);
                            getViewModel().requestRule(map2);

                            Map<String, Object> map = new TreeMap<>();
                            map.put("type", type);
                            map.put("id", productId);
                            getViewModel().requestTypeInfo(map);
                        }
                    }
                });
        getViewModel()
                .observe(getViewModel().detailTextData, new Observer<String>() {
                    @Override
                    public void onChanged(String result) {
                        CommodityDetailsRenYang.this.dismissLoading();
                        if (result != null) {
                            // The returned detail text is loaded into the fragment's web content
                            // view; a null result is ignored.
                            detailFragment.loadWebContent(result);
                        }
                    }
                });

        getViewModel()
                .observe(getViewModel().supplyData, new Observer<ProductDetailSuppluBean>() {
                    @Override
                    public void onChanged(ProductDetailSuppluBean productDetailSuppluBean) {
                        CommodityDetailsRenYang.this.dismissLoading();
                        if (productDetailSuppluBean != null) {
                            detailFragment.bindSupplyStats(productDetailSuppluBean);
                        }
                    }
                });

        getViewModel()
                .observe(getViewModel().guizeData, new Observer<GuizeBean>() {
                    @Override
                    public void onChanged(GuizeBean guizeBean) {
                        CommodityDetailsRenYang.this.dismissLoading();
                        if (guizeBean != null) {
                            // The rule content is passed to the fragment as its rules URL.
                            detailFragment.setRulesUrl(guizeBean.getContent());
                        }
                    }
                });

        getViewModel()
                .observe(getViewModel().addCartData, new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        // Fires for any emitted value, null included, and always closes the spec
                        // dialog and shows the added-to-cart toast.
                        CommodityDetailsRenYang.this.dismissLoading();
                        detailFragment.dismissSpecDialog();
                        ToastUtils.show(CommodityDetailsRenYang.this.getString(R.string.mall_173));
                    }
                });

        //取消收藏
        getViewModel()
                .observe(getViewModel().cancelFavoriteData, new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        // Any emission counts as a successful cancel; updateFavorite("0") resets
                        // both the icon and productDetail's flag.
                        CommodityDetailsRenYang.this.dismissLoading();
                        ToastUtils.show("取消收藏");
                        updateFavorite("0");
                    }
                });

        //收藏操作
        getViewModel()
                .observe(getViewModel().favoriteData, new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        // Any emission counts as a successful favourite; updateFavorite("1") sets
                        // both the icon and productDetail's flag.
                        CommodityDetailsRenYang.this.dismissLoading();
                        ToastUtils.show("收藏成功");
                        updateFavorite("1");
                    }
                });

        // 立即购买或者加入购物车
        getViewModel()
                .observe(getViewModel().productExtData, new Observer<ProductExtBean>() {
                    @Override
                    public void onChanged(ProductExtBean bean) {
                        // The ext id resolved for the chosen spec decides the purchase: "shopcar"
                        // adds it to the cart with the stored num, and any other source opens
                        // confirm order with it.
                        if (bean != null) {
                            String productExtId = "" + bean.getProduct_ext_id();
                            if ("shopcar".equals(sourceType)) {
                                addToCart(productId, num, productExtId);
                            } else {
                                CommodityDetailsRenYang.this.goConfirmOrder(CommodityDetailsRenYang.this.num, productExtId);
                            }
                        }
                    }
                });
    }


    //申请读写权限
    public void shareProduct() {
        // Sharing runs only after the storage permission is granted; a denial does nothing.
        requestPermission(storagePermissions, new PermissionCallback() {

            @Override
            public void onGranted() {
                new ShareHelper(CommodityDetailsRenYang.this)
                        .share("product", productId, null);
            }

            @Override
            public void onDenied(List<String> perms) {

            }
        });
    }

    //拨打电话
    public void callPhone() {
        // Dialling needs a login and loaded supply info; without supply info the tap is ignored,
        // and when logged out the login fragment is opened by its class name.
        if (isLogin()) {
            if (null == supplyInfo) {
                return;
            }
            PhoneUtils.call(this, supplyInfo.getTel(), null);
        } else {
            ActivityRouter.startEmptyContentActivity(this, "com.app.lg4e.ui.fragment.login.LoginFragment");
        }
    }

    @Override
    public void onBackPressed() {
        // Pages 1 and 2 return to page 0 first; on page 0 an open spec popup is closed before the
        // screen itself finishes.
        if (currentPage != 0) {
            showPage(0);
        } else {
            if (null != detailFragment.specDialog && null != detailFragment.specDialog.popupWindow && detailFragment.specDialog.popupWindow.isShowing()) {
                detailFragment.specDialog.popupWindow.dismiss();
            } else {
                finish();
            }
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // Every start from this screen, confirm order included, runs without a transition
        // animation.
        super.startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_commoditydetails_renyang;
    }

    @Override
    public void initData() {
        super.initData();
        // initView finished the screen for a blank product id; nothing is loaded then.
        if (isFinishing()) {
            return;
        }
        // The main detail fragment is added here, before the product request, so its bind methods
        // have a target when the observers fire.
        fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        detailFragment = new CommodityDetailsFragmentRenYang();
        detailFragment.setEvaluateHelper(new PageSwitcher() {
            @Override
            public void switchPage(int position) {
                // Page switching is ignored until a product has loaded; position 1 opens the
                // detail page and any other position opens the service page.
                if (productInfo == null) {
                    return;
                }
                if (position == 1) {
                    showPage(1);
                } else {
                    showPage(2);
                }
            }
        });

        transaction.add(R.id.content, detailFragment);
        transaction.commit();

        // The load result is handled by the productDetailData observer registered in initView;
        // "toid" is only sent for diff-price orders.
        Map<String, Object> map = new TreeMap<>();
        map.put("id", this.productId);

        if (!TextUtils.isEmpty(diffPriceOrderId)) {
            map.put("toid", diffPriceOrderId);
        }

        getViewModel()
                .loadProductDetail(map);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
