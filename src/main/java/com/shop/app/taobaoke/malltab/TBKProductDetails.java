/*
 * Shows one product's detail page. initView reads the product fields from the launch intent,
 * closes the screen when num_iid is missing or blank, and builds a provisional YunDuodetailsBean.
 * initViews wires the buttons. setupContent then requests the detail and the recommendations,
 * paints the intent values, and binds the provisional bean and the banner. Server results come
 * back through onSuccess, keyed by tag: the detail replaces detailBean and is bound again,
 * description images are appended to the list the adapter reads, and the collection tags flip
 * is_fav. The collection button reads that shared detailBean state to decide whether it asks to
 * collect or to cancel.
 */
package com.shop.app.taobaoke.malltab;

import com.whnm.app.R;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.shop.app.taobaoke.base.BaseActivity;
import common.app.my.VideoDetailActivity;
import app.search.adapter.DescImageAdapter;
import com.shop.app.taobaoke.malltab.adapter.YunDuodetailsAdapter;
import com.shop.app.taobaoke.malltab.bean.Small_images;
import com.shop.app.taobaoke.malltab.bean.YunDuodetailsBean;
import com.shop.app.taobaoke.malltab.bean.YunDuodetailsDescBean;
import com.shop.app.taobaoke.viewmodel.MainViewModle;

import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.view.bannervew.ImageCycleView;
import common.app.ui.view.NoScrollListView;

import lib.base.ui.statusbar.StatusBarUtils;
import core.base.util.ImageLoader;
import app.common.util.ScreenUtils;
import lib.base.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Product detail screen. It first shows the values passed in the launch intent, then overwrites
 * them with server results, which arrive in onSuccess keyed by request tag.
 */
public class TBKProductDetails extends BaseActivity<MainViewModle> implements OnClickListener{

    /**
     * This is required: initView finishes the activity before any view is set up when it is null
     * or only whitespace.
     */
    private String numIid;  // 商品id

    private Intent intent;

    private NoScrollListView likeListView;  // 您可能喜欢相同的宝贝

    public ImageCycleView bannerView;  // 轮播视图

    /**
     * These hold the launch values for the screen's lifetime. The share screen, the video screen
     * and the AlibcTrade buttons are fed from these fields, not from the server's detail, so they
     * keep the list's values even after onSuccess binds new ones.
     */
    private String couponClickUrl,title,couponFinalPrice,coupon,profit,pictUrl,volume,type,zkFinalPrice,shopType,videoUrl;

    /**
     * This defaults to 0 when the launch intent has no category_id, and it is sent as text in the
     * cid parameter of the recommendation request.
     */
    private int categoryId;

    private Small_images smallImages;

    private String price,originalPrice,salesLabel,couponText,couponAmount,couponSharesUrl,contentLabel,itemUrl;

    private TextView titleView,priceView,originalPriceView,salesView,couponView,cartView,shareView,collectionText;

    private ImageView videoImage,typeImage,collectionImage,arrowImage;
    private LinearLayout couponLayout;
    private TextView text1View,text2View;

    private NoScrollListView descListView;
    private DescImageAdapter descAdapter;
    /**
     * The activity owns this list and descAdapter reads the same instance. onSuccess only appends
     * to it, so every description result adds its images after those already shown.
     */
    private List<YunDuodetailsDescBean.ImgList> descImages = new ArrayList<>();

    /**
     * These entries are built once in initView, one per small-image URL and in the same order, and
     * handed to the banner in initBanner.
     */
    private List<AdvertEntity> bannerAds = new ArrayList<>();

    /**
     * This holds the state the collection click reads. It starts as the provisional bean with
     * is_fav "0", is replaced whenever a non-null detail arrives, and has is_fav set by the
     * collection results.
     */
    private YunDuodetailsBean detailBean;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_yunduodetails_tbk;
    }

    @Override
    public void initView(Bundle extras) {
        StatusBarUtils.setTransparent(this);
        // intent starts as the launch intent, but the share and video click handlers
        // overwrite it with their outgoing intents, so after either click it no longer holds the
        // extras read here.
        intent = getIntent();
        numIid = intent.getStringExtra("num_iid");
        couponClickUrl = intent.getStringExtra("coupon_click_url");
        couponFinalPrice = intent.getStringExtra("coupon_final_price");
        coupon = intent.getStringExtra("coupon");
        profit = intent.getStringExtra("profit");
        pictUrl = intent.getStringExtra("pict_url");
        volume = intent.getStringExtra("volume");
        type = intent.getStringExtra("type");
        shopType = intent.getStringExtra("shoptype");
        couponSharesUrl = intent.getStringExtra("coupon_share_url");
        videoUrl = intent.getStringExtra("video");

        // The generic text1 to text7 extras carry ready-made display strings. Only text1, as
        // title, is also passed on to the share and video screens.
        title = intent.getStringExtra("text1");
        price = intent.getStringExtra("text2");
        originalPrice = intent.getStringExtra("text3");
        salesLabel = intent.getStringExtra("text4");
        couponText = intent.getStringExtra("text5");
        contentLabel = intent.getStringExtra("text6");
        couponAmount = intent.getStringExtra("text7");
        zkFinalPrice = intent.getStringExtra("zk_final_price");
        itemUrl = intent.getStringExtra("item_url");
        categoryId = intent.getIntExtra("category_id",0);
        // getSerializableExtra returns null when the extra is absent, so the loop below runs only
        // for a non-null list with at least one URL. Two URLs, for example, give two banner
        // entries.
        smallImages = (Small_images) intent.getSerializableExtra("small_images");
        if (smallImages != null && smallImages.getString().size() > 0) {
            for (String itemBean : smallImages.getString()) {
                AdvertEntity itemBannerBean = new AdvertEntity();
                itemBannerBean.setImage(itemBean);
                bannerAds.add(itemBannerBean);
            }
        }


        // Every extra has already been read at this point, but returning right after finish()
        // keeps initViews and setupContent from running. No request goes out without an id.
        if (numIid == null || numIid.trim().length() < 1) {
            Toast.makeText(this,getString(R.string.tbkmal_string_85),Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The detail shown until the server's: the product as the list passed it.
        detailBean = new YunDuodetailsBean();
        detailBean.setNum_iid(numIid);
        detailBean.setTitle(title);
        detailBean.setCoupon_final_price(couponFinalPrice);
        // When the list sent no zk_final_price, text3 stands in for it. For example, a null
        // zk_final_price and text3 "59.90" make bindDetail show "￥59.90" struck through.
        detailBean.setZk_final_price(zkFinalPrice != null ? zkFinalPrice : originalPrice);
        detailBean.setVolume(volume);
        detailBean.setCoupon(coupon);
        detailBean.setVideo(videoUrl);
        // Starting at "0" makes the first collection click ask to collect, and makes bindDetail
        // leave the collection icon as the layout sets it.
        detailBean.setIs_fav("0");
        initViews();
        setupContent();
    }


    public void initViews() {
        // The status bar was made transparent in initView, so the toolbar is pushed down by the
        // status bar's height to keep its contents out from under it.
        findViewById(R.id.toolbar).setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);

        cartView = findViewById(R.id.gouwucheTextView);
        // Opens couponClickUrl through AlibcTrade with automatic open type. If the native open
        // fails, it jumps to the browser. Only failure code -1 shows its message to the user;
        // every failure is logged.
        cartView.setOnClickListener(new OnClickListener(){
            public void onClick(View arg0) {
                ToastUtils.show("ok");

                AlibcShowParams alibcShowParams = new AlibcShowParams();
                alibcShowParams.setOpenType(OpenType.Auto);
                alibcShowParams.setClientType("taobao");
                alibcShowParams.setBackUrl("alisdk://");
                alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpBROWER);

                AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
                alibcTaokeParams.setPid("YOUR_TAOKE_PID");

                Map<String, String> trackParams = new HashMap<String, String>();
                AlibcTrade.openByUrl(TBKProductDetails.this, "", couponClickUrl, null, new WebViewClient(), new WebChromeClient(), alibcShowParams, alibcTaokeParams, trackParams, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult tradeResult) {
                        AlibcLogger.i("tbk", "request success");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        AlibcLogger.e("tbk", "code=" + code + ", msg=" + msg);
                        if(code == -1){
                            Toast.makeText(TBKProductDetails.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

        shareView = findViewById(R.id.fenxiangTextView);
        // Forwards the launch values to ShareDetails, including the serializable small-image list,
        // and stores the new intent in the shared intent field.
        shareView.setOnClickListener(new OnClickListener(){
            public void onClick(View arg0) {
                intent = new Intent(TBKProductDetails.this, ShareDetails.class);
                intent.putExtra("num_iid",numIid);
                intent.putExtra("coupon_click_url",couponClickUrl);
                intent.putExtra("coupon_final_price",couponFinalPrice);
                intent.putExtra("coupon",coupon);
                intent.putExtra("profit",profit);
                intent.putExtra("small_images",smallImages);
                intent.putExtra("pict_url",pictUrl);
                intent.putExtra("volume",volume);
                intent.putExtra("type",type);
                intent.putExtra("title",title);
                intent.putExtra("zk_final_price",zkFinalPrice);
                startActivity(intent);
            }
        });

        // Closes this screen only; no result is set for the caller.
        findViewById(R.id.back).setOnClickListener(new OnClickListener(){
            public void onClick(View arg0) {
                finish();
            }
        });

        likeListView = findViewById(R.id.listview);
        collectionImage = findViewById(R.id.product_collection_img);
        bannerView = findViewById(R.id.view_pager);
        titleView = findViewById(R.id.titleTextView);
        priceView = findViewById(R.id.priceTextView);
        originalPriceView = findViewById(R.id.huaxianTextView);
        salesView = findViewById(R.id.yuexiaoTextView);
        couponView = findViewById(R.id.quanTextView);
        collectionText = findViewById(R.id.shoucangTextView);

        // Opens the same couponClickUrl with the same show and taoke settings as the cart button.
        // The only difference is that a successful trade is not logged here.
        findViewById(R.id.descLinearLayout).setOnClickListener(new OnClickListener(){
            public void onClick(View arg0) {
                AlibcShowParams alibcShowParams = new AlibcShowParams();
                alibcShowParams.setOpenType(OpenType.Auto);
                alibcShowParams.setClientType("taobao");
                alibcShowParams.setBackUrl("alisdk://");
                alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpBROWER);

                AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
                alibcTaokeParams.setPid("YOUR_TAOKE_PID");

                Map<String, String> trackParams = new HashMap<String, String>();
                AlibcTrade.openByUrl(TBKProductDetails.this, "", couponClickUrl, null, new WebViewClient(), new WebChromeClient(), alibcShowParams, alibcTaokeParams, trackParams, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult tradeResult) {
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        AlibcLogger.e("tbk", "code=" + code + ", msg=" + msg);
                        if(code == -1){
                            Toast.makeText(TBKProductDetails.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

        // Routed to this activity's own onClick(View), which checks the view id.
        findViewById(R.id.product_collection).setOnClickListener(this);

        arrowImage = findViewById(R.id.jiantouImageView);

        descListView = findViewById(R.id.desclistview);


        videoImage = findViewById(R.id.videoImageView);
        videoImage.setOnClickListener(new OnClickListener(){
            public void onClick(View arg0) {
                // Overwrites the shared intent field, just as the share button does.
                intent = new Intent(TBKProductDetails.this, VideoDetailActivity.class);
                intent.putExtra("videoUrl",videoUrl);
                // Lists that pass no small images, or an empty list, still pass the main picture.
                intent.putExtra("imageUrl",smallImages != null && smallImages.getString().size() > 0 ? smallImages.getString().get(0) : pictUrl);
                intent.putExtra("title",title);
                startActivity(intent);
            }
        });

        typeImage = findViewById(R.id.typeImageView);

        couponLayout = findViewById(R.id.quanLinearLayout);
        text1View = findViewById(R.id.text1TextView);
        text2View = findViewById(R.id.text2TextView);
    }

    /**
     * descAdapter has to exist before the GET_TBK_PRODUCT_DETAIL_ITEM result arrives, because
     * onSuccess calls notifyDataSetChanged on it without a null check.
     */
    public void setupContent() {
        // The adapter is built over the descImages instance itself, so later addAll calls show up
        // once notifyDataSetChanged runs.
        descAdapter = new DescImageAdapter(TBKProductDetails.this, descImages, ScreenUtils.getScreenWidth(getWindowManager()));
        descListView.setAdapter(descAdapter);

        // The category id is sent as text, so a missing category is requested as cid "0".
        loadYouLike(categoryId+"");
        // The result comes back through onSuccess under the tag GET_TBK_PRODUCT_DETAIL, which
        // replaces detailBean.
        getViewModel().getmRespository().getTbkDetail(numIid);

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            priceView.setText(price);
            originalPriceView.setText("￥"+originalPrice);
            originalPriceView.getPaint().setAntiAlias(true); // 抗锯齿
            originalPriceView.getPaint().setStrikeThruText(true); // 中划线
            salesView.setText(getString(R.string.tbkmal_string_86)+salesLabel);
            couponView.setText(couponText);
            cartView.setText("抢券￥"+couponAmount);

            // Shop type "B" picks the ntianmao icon, the nbg1 background and color_fe3152 text.
            // Any other value, or none, picks ntaobao, nbg and white text.
            if (!TextUtils.isEmpty(shopType) && "B".equals(shopType)) {
                typeImage.setImageResource(R.drawable.ntianmao);
                couponLayout.setBackgroundResource(R.drawable.nbg1);
                text1View.setTextColor(getResources().getColor(R.color.color_fe3152));
                text2View.setTextColor(getResources().getColor(R.color.color_fe3152));
                couponView.setTextColor(getResources().getColor(R.color.color_fe3152));
            } else {
                typeImage.setImageResource(R.drawable.ntaobao);
                couponLayout.setBackgroundResource(R.drawable.nbg);
                text1View.setTextColor(getResources().getColor(R.color.white));
                text2View.setTextColor(getResources().getColor(R.color.white));
                couponView.setTextColor(getResources().getColor(R.color.white));
            }
        }

        bindDetail(detailBean);
        // The banner is filled last, from the images collected in initView.
        initBanner();

    }

    private void initBanner() {
        // Tapping a banner item does nothing. Each image is loaded through ImageLoader with this
        // activity as its context.
        bannerView.setImageResources(bannerAds,new ImageCycleView.BannerListener(){

            @Override
            public void onBannerClick(AdvertEntity info, int position, View imageView) {

            }

            @Override
            public void displayImage(String imageURL, ImageView image) {
                ImageLoader.load(TBKProductDetails.this, imageURL,image);
            }
        });
    }

    private void loadYouLike(String categoryId) {
        // keys and values are parallel arrays paired by index. The request therefore asks for
        // cid=<category>, order_type=rand and limit=10, for example cid=0 when no category was
        // passed.
        String[] keys = new String[3];
        keys[0] = "cid";
        keys[1] = "order_type";
        keys[2] = "limit";
        String[] values = new String[3];
        values[0] = categoryId;
        values[1] = "rand";
        values[2] = "10";
        // The list arrives in onSuccess under the tag GET_TBK_PRODUCT_DETAIL_LIKE.
        getViewModel().getmRespository().getTbkDetailYouLike(keys,values);
    }

    /**
     * This is called once with the provisional bean and again for each server detail. It rewrites
     * the title, price, original price, sales, coupon and cart text each time.
     */
    private void bindDetail(YunDuodetailsBean detail) {
        // The play image is shown only when the bean has a non-empty video URL. The click handler,
        // however, sends the launch videoUrl field.
        if (TextUtils.isEmpty(detail.getVideo())) {
            videoImage.setVisibility(View.GONE);
        } else {
            videoImage.setVisibility(View.VISIBLE);
        }

        // 0未收藏，1收藏
        if (!"0".equals(detail.getIs_fav())) {
            // Any is_fav other than "0", including null, counts as collected here.
            collectionImage.setImageResource(R.drawable.nshoucang2);
            collectionText.setText(getString(R.string.tbkmal_string_87));
        }

        if (!TextUtils.isEmpty(shopType) && "B".equals(shopType)) {
            typeImage.setImageResource(R.drawable.ntianmao);
            couponLayout.setBackgroundResource(R.drawable.nbg1);
            text1View.setTextColor(getResources().getColor(R.color.color_fe3152));
            text2View.setTextColor(getResources().getColor(R.color.color_fe3152));
            couponView.setTextColor(getResources().getColor(R.color.color_fe3152));
        } else {
            typeImage.setImageResource(R.drawable.ntaobao);
            couponLayout.setBackgroundResource(R.drawable.nbg);
            text1View.setTextColor(getResources().getColor(R.color.white));
            text2View.setTextColor(getResources().getColor(R.color.white));
            couponView.setTextColor(getResources().getColor(R.color.white));
        }

        titleView.setText(detail.getTitle());
        // Each bind replaces the listener, so a long press copies the title of the bean bound
        // last. Returning false leaves the long click unconsumed.
        titleView.setOnLongClickListener(new OnLongClickListener(){

            @Override
            public boolean onLongClick(View arg0) {
                ClipboardManager manager = (ClipboardManager) TBKProductDetails
                        .this.getSystemService(CLIPBOARD_SERVICE);
                //将标题copy到粘贴板
                ClipData clipData = ClipData.newPlainText("Label", detail.getTitle());
                //放到剪切板
                manager.setPrimaryClip(clipData);
                ToastUtils.show(getString(R.string.tbkmal_string_88));
                return false;
            }

        });

        // The large price is the coupon final price. The original price gets a ￥ prefix and a
        // strikethrough.
        priceView.setText(detail.getCoupon_final_price());
        originalPriceView.setText("￥"+detail.getZk_final_price());
        originalPriceView.getPaint().setAntiAlias(true); // 抗锯齿
        originalPriceView.getPaint().setStrikeThruText(true); // 中划线
        salesView.setText(getString(R.string.tbkmal_string_89)+detail.getVolume());
        couponView.setText(detail.getCoupon());

        // The cart button shows the same coupon value as couponView, after the same fixed prefix
        // that setupContent uses.
        cartView.setText("抢券￥"+detail.getCoupon());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.product_collection) {
            // Passes true when is_fav is "0", meaning a collect request, and false otherwise. The
            // view changes only when a collection tag later reaches onSuccess.
            getViewModel().getmRespository().tbkCollection(numIid, "0".equals(detailBean.getIs_fav()));
        }
    }

    @Override
    public boolean onError(String who, String msg) {
        // Returns false for every tag and changes nothing on screen, so a failed detail request
        // leaves the provisional values in place.
        return false;
    }

    @Override
    public void onSuccess(String who, Object data) {
        // Results are dispatched by the tag string the repository passes. A tag not listed below
        // is ignored.
        if (who.equals("GET_TBK_PRODUCT_DETAIL")) {
            final YunDuodetailsBean detail = (YunDuodetailsBean) data;
            // A null detail is ignored, so the screen keeps the provisional or previous bean.
            if (null == detail) return;
            detailBean = detail;
            bindDetail(detail);
        } else if (who.equals("GET_TBK_PRODUCT_DETAIL_ITEM")) {
            YunDuodetailsDescBean item = (YunDuodetailsDescBean) data;
            if (item == null) {
                return;
            }
            // Images are appended, not replaced, and the adapter is told to redraw over the shared
            // list.
            descImages.addAll(item.getImgList());
            descAdapter.notifyDataSetChanged();
        } else if (who.equals("GET_TBK_PRODUCT_DETAIL_LIKE")) {
            List beans = (List) data;
            // Each recommendation result gets a new adapter, which replaces the whole list shown
            // before.
            likeListView.setAdapter(new YunDuodetailsAdapter(this,beans));
        } else if (who.equals("TBK_COLLECTION")) {
            // Shows the collected state and sets is_fav to "1", so the next click sends false.
            collectionImage.setImageResource(R.drawable.nshoucang2);
            collectionText.setText(getString(R.string.tbkmal_string_90));
            detailBean.setIs_fav("1");
        } else if (who.equals("TBK_CANCEL_COLLECTION")) {
            // Shows the uncollected state and sets is_fav to "0", so the next click sends true.
            collectionImage.setImageResource(R.drawable.nshoucang);
            collectionText.setText(getString(R.string.tbkmal_string_91));
            detailBean.setIs_fav("0");
        } else if (who.equals("TBK_DETAIL_FANKUI")) {
            // Only a toast is shown; no other state changes.
            ToastUtils.show(getString(R.string.tbkmal_string_92));
        }
    }
}
