/*
 * Shows one product's detail page: it inflates the layout, binds views with ButterKnife, makes the
 * banner square and wires a scroll listener that swaps the banner video into a floating player and
 * toggles a back-to-top button. The host activity pushes data in through bindProductDetail,
 * bindSupplyStats, loadWebContent, setRulesUrl and setEvaluateHelper. bindProductDetail stores
 * productInfo and supplyInfo, which the scroll listener, click handlers and menu rely on. It also
 * builds either a wholesale spec picker (sell_type 100) or a spec dialog, and both write the
 * shared specIds string. Two view-model LiveData streams, the shop's product list and the voucher
 * rules text, are observed here and filled by requests that bindProductDetail and the rules link
 * start.
 */
package com.shop.app.mall.fragment;

import app.util.CommonUtils;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.JzvdStd;

import com.shop.app.base.fragment.mall.viewmodel.MallHomeViewModel;
import com.shop.app.mall.CommodityDetailsRenYang;
import com.shop.app.mall.CommodityList;
import com.shop.app.mall.ProductQRCodeActivity;
import com.shop.app.mall.StoreDetails;
import com.shop.app.mall.adapter.ProductDetailPiFaPriceAdapter;
import com.shop.app.mall.adapter.ProductDetailPiFaTitleAdapter;
import com.shop.app.mall.adapter.ProductDetailsAdapter;
import com.shop.app.mall.bean.ProductDetailBean;
import com.shop.app.mall.bean.ProductDetailSuppluBean;
import com.shop.app.mall.bean.ProductSpecBean;
import com.shop.app.mall.bean.PromotionBean;
import com.shop.app.mall.bean.WholesaleConfigBean;
import com.shop.app.mall.shoppingcart.ShoppingCartFragment;

import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.model.http.bean.PageData;
import common.app.base.view.bannervew.ImageVideoBannerView;
import common.app.my.view.Stars;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.NoScrollListView;
import common.app.ui.view.TranslucentScrollView;

import core.app.AppNavigator;
import core.app.base.fragment.BaseMvvmFragment;
import app.common.util.ScreenUtils;
import core.base.util.ImageLoader;
import lib.base.ui.statusbar.StatusBarUtils;
import lib.core.utils.ContextUtils;
import core.app.util.TextSpanUtils;
import core.app.view.text.method.ClickableMovementMethod;

import com.whnm.app.R;
import shop.mall.module.dialog.text.ContentDialog;
import shop.mall.module.popup.spec.PromotionRulesDialog;
import shop.mall.module.popup.spec.SpecDialog;
import shop.mall.module.popup.spec.WholesaleSpecPicker;
import shop.mall.module.viewmodel.ProductDetailViewModel;
import shop.mall.module.widget.MoreMenuPopup;
import shop.mall.module.widget.PageSwitcher;
import shop.mall.module.widget.detail.ProductDetailHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 商品详情
 */
public class CommodityDetailsFragmentRenYang extends BaseMvvmFragment<ProductDetailViewModel> {
    @BindView(4721)
    RelativeLayout toolbar;
    @BindView(3336)
    ImageView back;
    @BindView(3534)
    ImageView column;
    @BindView(4890)
    JzvdStd videoPlay;
    @BindView(3956)
    TextView jindian;//进店
    @BindView(3430)
    ImageView businessLogo;// 商家logo
    @BindView(3433)
    TextView businessName;//商家名称
    @BindView(3418)
    TextView businessAddress;
    @BindView(3414)
    LinearLayout busineeProductCountLin;
    @BindView(3413)
    TextView busineeProductCount;//全部商品
    @BindView(3416)
    LinearLayout busineeProductNewLin;
    @BindView(3415)
    TextView busineeProductNew;//新品
    @BindView(3411)
    TextView busineeCollectionNum;//关注数
    @BindView(4905)
    ImageVideoBannerView viewPager;
    @BindView(4327)
    TextView productName;//商品名称
    @BindView(4331)
    TextView productPrice;//商品价格
    @BindView(3843)
    TextView huaxian;
    @BindView(4325)
    TextView productLook;//浏览量
    @BindView(4340)
    TextView productStock;//库存
    @BindView(4572)
    LinearLayout showFiledLayout;//展示信息分布
    @BindView(3439)
    TextView businessScore;//评分
    @BindView(4606)
    Stars stars1;
    @BindView(3422)
    TextView businessCommandNum;//评论数量
    @BindView(4264)
    NoScrollListView pingjiaList;
    @BindView(4263)
    TextView pingjia;//更多评价
    @BindView(3441)
    TextView businessScoreProduct;//商品评分
    @BindView(3440)
    TextView businessScoreLogistics;//物流评分
    @BindView(3443)
    TextView businessScoreSpeed;//速度
    @BindView(3442)
    TextView businessScoreService;//服务评分
    @BindView(4923)
    WebView web;//web
    @BindView(4346)
    TextView productTackwithBusiness;
    @BindView(4516)
    TranslucentScrollView scrollview;
    @BindView(3779)
    ImageView gotop;
    @BindView(4961)
    NoScrollGridView zgtuijian;//商店推荐
    @BindView(4335)
    LinearLayout productShare;//分享
    /**
     * Created only in bindProductDetail, and only when the product has at least one evaluation.
     */
    EvaluateAdapter evaluateAdapter;
    @BindView(3464)
    RecyclerView caigouTitlelin;//标题
    @BindView(3463)
    NoScrollListView caigouPrices;//批发价格
    @BindView(3462)
    LinearLayout caigouLin2;
    /**
     * Last playback position reported by the banner's VideoStateListener; copied onto the floating
     * player's progress bar when that player opens.
     */
    private int videoProgress;//视频播放进度
    @BindView(4946)
    ImageView xuanRightIco;
    /**
     * Filled from string resources in bindProductDetail; the three join into the voucher rules
     * sentence, and ruleName also titles the rules ContentDialog.
     */
    private String ruleStart, ruleName, ruleEnd;
    @BindView(3453)
    TextView buyRules;
    @BindView(4106)
    TextView miaoShaTimeDown;
    @BindView(4322)
    LinearLayout productLin;
    @BindView(4292)
    TextView priceTitle;
    @BindView(4785)
    TextView tuangou;
    @BindView(4948)
    View xuanfukuang;

    /**
     * Only one of these is built per bindProductDetail call, chosen by sell_type: specPicker for
     * 100, specDialog for any other value.
     */
    public SpecDialog specDialog;
    public WholesaleSpecPicker specPicker;
    @BindView(4950)
    TextView xuanzeguige;
    @BindView(3265)
    LinearLayout activityLin;
    @BindView(3268)
    TextView activityProductLook;
    @BindView(3269)
    TextView activityProductPrice;
    @BindView(3264)
    TextView activityHuaxian;
    @BindView(3975)
    LinearLayout lZhangGuiTuiJian;
    @BindView(4348)
    TextView productZuanshi;
    @BindView(4318)
    TextView productJifen;
    @BindView(3784)
    TextView gouwuquan;
    @BindView(3785)
    LinearLayout gouwuquanlin;
    @BindView(3817)
    TextView guize;

    /**
     * Comma-separated ids of the chosen spec values, such as "5,11"; seeded by initSpecIds and
     * rebuilt by whichever spec popup reports a selection.
     */
    private String specIds = "";
    private ProductDetailPiFaTitleAdapter wholesaleTitleAdapter;//批发表头部
    /**
     * Read when the rules button is clicked, not at bind time, so setRulesUrl may run before or
     * after bindProductDetail.
     */
    private String rulesUrl = "";
    private MoreMenuPopup moreMenu;
    /**
     * Scroll offset in pixels beyond which the back-to-top button appears.
     */
    private int screenHeight;
    private ProductDetailsAdapter detailsAdapter;
    private PageSwitcher evaluateHelper;
    private Unbinder unbinder;
    private Intent intent;
    private ProductDetailBean.ProductInfoBean productInfo;
    private ProductDetailBean.SupplyInfoBean supplyInfo;
    /**
     * Set true and false by the banner's video callbacks; the floating player only opens while
     * this is true.
     */
    private boolean videoPlaying = false;//是否在播放视频

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework attaches the returned view
        // itself.
        View v = inflater.inflate(R.layout.commoditydetails_one_renyang, container, false);
        ContextUtils.setupWindow(requireActivity());
        // Binding has to come before any bound field is touched below.
        unbinder = ButterKnife.bind(this, v);

        //初始数据
        WindowManager windowManager = requireActivity().getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        // The width is used for both sides of the banner's layout params, so the banner is a
        // square as wide as the screen.
        int screenWidth = defaultDisplay.getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(screenWidth,
                screenWidth);
        viewPager.setLayoutParams(linearParams);
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(requireActivity()), 0, 0);
        moreMenu = new MoreMenuPopup(requireActivity());
        //默认关闭相信商家
        productTackwithBusiness.setVisibility(View.GONE);
        detailsAdapter = new ProductDetailsAdapter(requireActivity());
        zgtuijian.setAdapter(detailsAdapter);
        ProductDetailHelper.getInstance().initWebView(web);

        // Offset, converted from 340dp to pixels, past which the floating video window takes over
        // from the banner video.
        int scrollLimit = CommonUtils.dpToPx(requireActivity(), 340f);
        scrollview.setOnScrollChangedListener(new TranslucentScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int oldLeft, int oldTop, int left, int top) {
                if (top > scrollLimit) {//滚动超过 340dp 时，显示悬浮视频窗
                    if (xuanfukuang.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    if (!TextUtils.isEmpty(productInfo.getVideo()) && videoPlaying) {
                        ProductDetailHelper.getInstance().pauseBannerVideo();
                        xuanfukuang.setVisibility(View.VISIBLE);
                        videoPlay.startVideo();
                        videoPlay.progressBar.setProgress(videoProgress);
                    }

                } else if (xuanfukuang.getVisibility() != View.GONE) {
                    xuanfukuang.setVisibility(View.GONE);
                    videoPlay.reset();
                    videoPlaying = false;
                }

                // The back-to-top button is shown only after scrolling more than one full screen
                // height.
                if (top > screenHeight) {
                    gotop.setVisibility(View.VISIBLE);
                } else {
                    gotop.setVisibility(View.GONE);
                }
            }
        });
        // Receives the shop's product page requested by loadSupplyProducts in bindProductDetail; a
        // null page is ignored.
        getViewModel().observe(getViewModel().productListData, new Observer<PageData<ProductEntity>>() {
            @Override
            public void onChanged(PageData<ProductEntity> data) {
                if (data != null) {
                    updateProductList(data.getData());
                }
            }
        });
        // Receives the rules text requested by the voucher rules link; empty text opens no dialog.
        getViewModel().observe(getViewModel().rulesContentData, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                if (!TextUtils.isEmpty(value)) {
                    new ContentDialog(requireActivity(), ruleName, value, null).showDialog();
                }
            }
        });
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The helper's resources are released before the views are unbound.
        ProductDetailHelper.getInstance().release();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is reset only when a product with a video was flagged as playing; the field
        // checks also cover a pause before any product is bound.
        if (videoPlay != null && productInfo != null && !TextUtils.isEmpty(productInfo.getVideo()) && videoPlaying) {
            videoPlay.reset();
        }
    }

    /**
     * The page switcher is used by the review and score clicks to jump to page index 2.
     */
    public void setEvaluateHelper(PageSwitcher evaluateHelper) {
        this.evaluateHelper = evaluateHelper;
    }

    public void setRulesUrl(String s) {
        rulesUrl = s;
    }

    /**
     * Dims or restores the whole activity window: 0.5 when a spec popup opens, and 1 again from
     * the popups' selection listeners.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = requireActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        requireActivity().getWindow().setAttributes(lp);
    }

    /**
     * Replaces the recommendation grid's data and redraws it in full.
     */
    public void updateProductList(List<ProductEntity> list) {
        detailsAdapter.setData(list);
        detailsAdapter.notifyDataSetChanged();
    }

    /**
     * One handler serves every listed view and dispatches on the clicked view's id.
     */
    @OnClick({4346, 3336, 4263, 4335, 3439, 3422
            , 4950, 3534, 3956, 3433, 3779, 3414
            , 3416})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.business_name) {
            intent = new Intent(requireActivity(), StoreDetails.class);
            // The shop id is appended to an empty string so it travels as a String extra.
            intent.putExtra("shopId", supplyInfo.getId() + "");
            requireActivity().startActivity(intent);
        } else if (view.getId() == R.id.businee_product_count_lin) {//进入店铺所有商品
            intent = new Intent(requireActivity(), CommodityList.class);
            intent.putExtra("fromActivity", "business_type");
            intent.putExtra("uid", supplyInfo.getId() + "");
            // An empty recommend value asks the list for all of the shop's products; the
            // new-products branch below passes RECOMMEND_NEW instead.
            intent.putExtra("recommend", "");
            requireActivity().startActivity(intent);
        } else if (view.getId() == R.id.businee_product_new_lin) {//进入店铺所有新商品
            intent = new Intent(requireActivity(), CommodityList.class);
            intent.putExtra("fromActivity", "business_type");
            intent.putExtra("uid", supplyInfo.getId() + "");
            intent.putExtra("recommend", MallHomeViewModel.RECOMMEND_NEW);//新品
            requireActivity().startActivity(intent);
        } else if (view.getId() == R.id.gotop) {
            // Jumps to the top and hides the button at once instead of waiting for the scroll
            // callback.
            scrollview.scrollTo(0, 0);
            scrollview.fullScroll(ScrollView.FOCUS_UP);
            gotop.setVisibility(View.GONE);
        } else if (view.getId() == R.id.product_tackwith_business) {
            ProductDetailHelper.getInstance().contactBusiness(requireActivity(), supplyInfo, productInfo);
        } else if (view.getId() == R.id.back) {
            requireActivity().finish();
        } else if (view.getId() == R.id.pingjia) {
            evaluateHelper.switchPage(2);
        } else if (view.getId() == R.id.product_share) {
            ((CommodityDetailsRenYang) requireActivity()).shareProduct();
        } else if (view.getId() == R.id.xuanzeguige) {
            if (productInfo == null) return;
            // Wholesale products (sell_type 100) use the picker, and other products use the
            // dialog; an empty string is passed as the content.
            if (productInfo.getSell_type() == 100) {
                specPicker.open("");
            } else {
                specDialog.open("");
            }
            setWindowAlpha(0.5f);
        } else if (view.getId() == R.id.column) {
            moreMenu.show(column);
        } else if (view.getId() == R.id.jindian) {
            if (supplyInfo == null) return;
            intent = new Intent(requireActivity(), StoreDetails.class);
            intent.putExtra("shopId", supplyInfo.getId() + "");
            requireActivity().startActivity(intent);
        } else if (view.getId() == R.id.business_score || view.getId() == R.id.business_command_num) {
            evaluateHelper.switchPage(2);
        }
    }

    /**
     * The listener rebuilds specIds by scanning every spec type and keeping each value whose
     * ischoose equals 1, then cutting the trailing comma. For example, color {5 chosen} plus size
     * {9 not chosen, 11 chosen} gives "5,11," and then "5,11". With no choice the result stays "".
     * Unlike the spec dialog, it does not update the label text.
     */
    public final void showSpecPicker(List<ProductDetailBean.ShowfieldBean> showfieldBeans) {
        specPicker = new WholesaleSpecPicker(requireActivity(), productInfo,showfieldBeans);
        specPicker.setOnSelectListener(new WholesaleSpecPicker.Listener() {
            @Override
            public void onSelected(List<ProductSpecBean> typeList) {
                specIds = "";
                //拼接已选规格值 id，以逗号分隔
                for (int i = 0; i < typeList.size(); i++) {
                    for (int j = 0; j < typeList.get(i).getSpec_value().size(); j++) {
                        if (typeList.get(i).getSpec_value().get(j).getIschoose() == 1) {
                            specIds = specIds + typeList.get(i).getSpec_value().get(j).getSpec_value_id() + ",";
                        }
                    }
                }
                if (specIds.length() > 0) {
                    specIds = specIds.substring(0, specIds.length() - 1);
                }
                setWindowAlpha(1f);
            }
        });
    }

    /**
     * 文本回调
     */
    public interface TextCallback {
        /**
         * Implemented by the lambda that bindProductDetail registers on the host activity; it
         * receives the text used to open a spec popup.
         */
        void onText(String s);
    }


    /**
     * The column button's window position is read into a two-element x/y array and passed to
     * SpecDialog, which builds its values from productInfo, so this must run after productInfo is
     * set.
     */
    public final void showSpecDialog() {
        int[] btn_column = new int[2];
        column.getLocationInWindow(btn_column);
        specDialog = new SpecDialog(requireActivity(), null, productInfo, true, btn_column);
        specDialog.setOnSelectListener(new SpecDialog.Listener() {
            @Override
            public void onSelected(final List<ProductSpecBean> typeBeans, String showStr) {
                // Rebuilt from the dialog's chosen values, then the trailing comma is cut.
                specIds = "";
                for (ProductSpecBean.SpecValueBean value : specDialog.chosenValues()) {
                    specIds = specIds + value.getSpec_value_id() + ",";
                }
                if (specIds.length() > 0) {
                    specIds = specIds.substring(0, specIds.length() - 1);
                }
                xuanzeguige.setText(showStr);
                setWindowAlpha(1f);
            }
        });
    }

    /**
     * A null check is needed because the dialog only exists after a non-wholesale product has been
     * bound.
     */
    public void dismissSpecDialog() {
        if (specDialog != null) {
            specDialog.close();
        }
    }

    /**
     * Renders the given content into the bound WebView through the helper, which set that WebView
     * up in onCreateView.
     */
    public void loadWebContent(String content) {//加载网页内容
        ProductDetailHelper.getInstance().loadContent(web, content);
    }

    public void bindProductDetail(ProductDetailBean data) {
        // The promotion's purchase limit is copied onto productInfo before the spec popups below
        // are built from it.
        productInfo = data.getProductInfo();
        productInfo.setPurchase_limit_max(data.getPromotion().getPurchase_limit_max());
        supplyInfo = data.getSupplyInfo();
        // Sell type 1 hides the shop address, the struck-through market price, the view count and
        // the recommendation section; any other type shows them again.
        if (productInfo.getSell_type() == 1) {
            businessAddress.setVisibility(View.GONE);
            huaxian.setVisibility(View.GONE);
            productLook.setVisibility(View.GONE);
            lZhangGuiTuiJian.setVisibility(View.GONE);
        } else {
            businessAddress.setVisibility(View.VISIBLE);
            huaxian.setVisibility(View.VISIBLE);
            productLook.setVisibility(View.VISIBLE);
            lZhangGuiTuiJian.setVisibility(View.VISIBLE);
        }
        // Loaded here so the voucher rules link below and the rules dialog title use current
        // strings.
        ruleStart = getString(R.string.shop_eve_rules_start);
        ruleName = getString(R.string.shop_eve_rules_name);
        ruleEnd = getString(R.string.shop_eve_rules_end);
        // Requests the shop's products with sell_type "1"; the result arrives through the
        // productListData observer set up in onCreateView.
        Map<String, Object> params1 = new TreeMap<>();
        params1.put("supply_id", supplyInfo.getId());
        params1.put("sell_type", "1");
        getViewModel().loadSupplyProducts(params1);

        //规格处理
        specIds = ProductDetailHelper.getInstance().initSpecIds(productInfo, xuanzeguige);
        if (!TextUtils.isEmpty(productInfo.getVideo())) {
            // The floating player gets the video URL only when the product has one; the scroll
            // listener checks the same condition.
            videoPlay.setUp(productInfo.getVideo(), "", 0);
        }

        // For wholesale, the built price tiers are written into wholesale_config first, so the
        // picker created afterwards sees them. The header list is one default column followed by
        // the product's showfields, and its size tells the title adapter how many columns there
        // are.
        if(productInfo.getSell_type() == 100){
            caigouLin2.setVisibility(View.VISIBLE);
            List<WholesaleConfigBean.PriceBean> priceBeans = ProductDetailHelper.getInstance().buildWholesalePrices(requireActivity(),data);
            productInfo.getWholesale_config().setPrice(priceBeans);
            LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            caigouTitlelin.setLayoutManager(layoutManager);

            List<ProductDetailBean.ShowfieldBean> showfields = new ArrayList<>();
            ProductDetailBean.ShowfieldBean defaultShowfield = new ProductDetailBean.ShowfieldBean(getString(R.string.mall_157), getString(R.string.mall_157));//默认头属性
            showfields.add(defaultShowfield);
            showfields.addAll(data.getShowfield());


            wholesaleTitleAdapter = new ProductDetailPiFaTitleAdapter(requireActivity(),showfields.size());
            wholesaleTitleAdapter.setData(showfields);
            caigouTitlelin.setAdapter(wholesaleTitleAdapter);

            ProductDetailPiFaPriceAdapter wholesalePriceAdapter = new ProductDetailPiFaPriceAdapter(requireActivity());
            wholesalePriceAdapter.setData(priceBeans);
            caigouPrices.setAdapter(wholesalePriceAdapter);

            showSpecPicker(data.getShowfield());

        }else {
            //将 规格加入弹起框
            showSpecDialog();
        }

        // 商品详情信息
        productName.setText(productInfo.getProduct_name());
        // A null sell price falls back to "0.00". BigDecimal rounds half-up to two places:
        // "12.345" becomes "12.35" and "8" becomes "8.00", then the currency symbol is prepended.
        String sellPrice = productInfo.getSell_price() == null ? "0.00" : productInfo.getSell_price();
        String productPriceStr = productInfo.getSymbol_price() + new BigDecimal(sellPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        huaxian.setText(productInfo.getSymbol_price() + productInfo.getMarket_price());
        // Sell types 2 and 3 blank the market price text set just above.
        if (productInfo.getSell_type() == 2 || productInfo.getSell_type() == 3) {
            huaxian.setText("");
        }
        //处理重要属性显示
        if (data.getShowfield() != null && data.getShowfield().size() > 0) {
            showFiledLayout.removeAllViews();
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            for (ProductDetailBean.ShowfieldBean bean : data.getShowfield()) {
                if (!TextUtils.isEmpty(bean.getName())) {
                    if ("sell_price".equals(bean.getName()) || "stock".equals(bean.getName())) {
                        continue;
                    }
                } else {
                    continue;
                }
                View show_view = layoutInflater.inflate(R.layout.product_detail_show_items, null);
                TextView name = show_view.findViewById(R.id.name);
                TextView value = show_view.findViewById(R.id.value);
                name.setText(bean.getTitle());
                value.setText(":" + bean.getValue());
                showFiledLayout.addView(show_view);
            }
        }
        //兑换券
        if (productInfo.getCategory_id() == 0) {

            buyRules.setVisibility(View.VISIBLE);
            huaxian.setVisibility(View.GONE);
            String text = ruleStart + ruleName + ruleEnd;
            buyRules.setText(TextSpanUtils.clickableText(text, ruleStart.length(), ruleStart.length() + ruleName.length(),
                    R.color.default_theme_color, R.color.default_theme_color, view -> {
                        // Requests the rules text for type "electvoucher"; the rulesContentData
                        // observer then shows it in a dialog.
                        Map<String, Object> param = new TreeMap<>();
                        param.put("type", "electvoucher");
                        getViewModel().loadRulesContent(param);
                    }));
            // The movement method is what makes the span clickable, and the transparent highlight
            // hides the tap background.
            buyRules.setMovementMethod(new ClickableMovementMethod());
            buyRules.setHighlightColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        }
        final PromotionBean promotion = data.getPromotion();
        // "second" and "group" promotions replace the normal price row and stock with the activity
        // row and rules button. A "second" promotion then starts the helper's countdown, which is
        // given both rows and the stock view. A "group" promotion sets the group price title and
        // the bought count.
        if ("second".equals(promotion.getPromotion()) || "group".equals(promotion.getPromotion())) {
            productLin.setVisibility(View.GONE);
            productStock.setVisibility(View.GONE);
            activityLin.setVisibility(View.VISIBLE);
            guize.setVisibility(View.VISIBLE);
            activityProductPrice.setText(ScreenUtils.formatPrice(productInfo.getSymbol_price() + promotion.getSell_price()));
            activityHuaxian.getPaint().setAntiAlias(true);
            activityHuaxian.getPaint().setStrikeThruText(true);
            activityHuaxian.setText(getString(R.string.mall_1342) + productInfo.getSymbol_price() + promotion.getMarket_price());
            activityProductLook.setText(promotion.getRemain() + "");
            if ("second".equals(promotion.getPromotion())) {
                ProductDetailHelper.getInstance().startSeckillCountDown(requireActivity(), promotion, activityLin, productLin, miaoShaTimeDown, productStock);
            } else {
                priceTitle.setText(getString(R.string.price_group));
                tuangou.setText(getString(R.string.tuangou_buyed, promotion.getNum_groupbuy()));
            }
        } else {
            productLin.setVisibility(View.VISIBLE);
            activityLin.setVisibility(View.GONE);
        }

        // Sell type 2 replaces the price with a score rounded to two places, plus the currency
        // amount when the sell price is above zero. For example, score 100 and price "5" give the
        // score label with "100.00 + ", the symbol, a space and "5.00".
        if (productInfo.getSell_type() == 2) {
            productPriceStr = getString(R.string.mall_sorce) + new BigDecimal(productInfo.getScore()).setScale(2, BigDecimal.ROUND_HALF_UP);
            if (Double.parseDouble(sellPrice) > 0) {
                productPriceStr = getString(R.string.mall_sorce) + new BigDecimal(productInfo.getScore()).setScale(2, BigDecimal.ROUND_HALF_UP) + " + " + productInfo.getSymbol_price() + " " + new BigDecimal(productInfo.getSell_price()).setScale(2, BigDecimal.ROUND_HALF_UP);
            }
        }
        // The coupon row appears only for types other than 100 and 2 with a positive coupon;
        // nothing here hides it again.
        if(productInfo.getSell_type() != 100 && productInfo.getSell_type() != 2 &&  productInfo.getCoupon() > 0 ){
            gouwuquanlin.setVisibility(View.VISIBLE);
            gouwuquan.setText(" "+productInfo.getCoupon());
        }
        productPrice.setText(ScreenUtils.formatPrice(productPriceStr));
        businessAddress.setText(data.getSendAddress());
        productLook.setText(productInfo.getLook_num() + getString(R.string.mall_95like));
        productStock.setText(getString(R.string.mall_kucun) + ":" + productInfo.getStock_virtual());


        // 商品评论信息
        stars1.setStarMark(productInfo.getEva());
        stars1.setReadOnly(true);
        businessCommandNum.setText(data.getProductEvaSum().getSum() + getString(R.string.mall_renping));
        businessScore.setText(data.getProductInfo().getEva() + "");

        //店铺信息
        ImageLoader.load(requireActivity(), supplyInfo.getLogo(), businessLogo);
        businessName.setText(supplyInfo.getName());
        businessScoreLogistics.setText(data.getSupplyEvaluation().getWl_lev().getScore() + "");
        businessScoreProduct.setText(data.getSupplyEvaluation().getMs_lev().getScore() + "");
        businessScoreSpeed.setText(data.getSupplyEvaluation().getFh_lev().getScore() + "");
        businessScoreService.setText(data.getSupplyEvaluation().getFw_lev().getScore() + "");
        // The strikethrough is applied to huaxian's paint, so it covers whatever text the branches
        // above left there.
        huaxian.getPaint().setAntiAlias(true);
        huaxian.getPaint().setStrikeThruText(true);//加删除线

        // When evaluations exist, the list is filled and the "more" label is highlighted;
        // otherwise the label switches to a plain white background with different text.
        if (data.getProductEvaluation() != null && data.getProductEvaluation().size() > 0) {
            evaluateAdapter = new EvaluateAdapter(requireActivity());
            evaluateAdapter.setData(data.getProductEvaluation());
            pingjiaList.setAdapter(evaluateAdapter);
            pingjia.setTextColor(Color.parseColor("#ff9900"));
            pingjia.setBackgroundResource(R.drawable.bt_span_yello);
            pingjia.setText(getString(R.string.mall_164));
        } else {
            pingjia.setBackgroundColor(getResources().getColor(R.color.white));
            pingjia.setTextColor(Color.parseColor("#454545"));
            pingjia.setText(getString(R.string.mall_165));
        }
        // These callbacks are the only writers of videoPlaying and videoProgress, which the scroll
        // listener and onPause read.
        ProductDetailHelper.getInstance().setupBanner(requireActivity(), viewPager, productInfo, new ProductDetailHelper.VideoStateListener() {
            @Override
            public void onPlay() {
                videoPlaying = true;
            }

            @Override
            public void setProgress(int position) {
                videoProgress = position;
            }

            @Override
            public void stop() {
                videoPlaying = false;
            }
        });
        //详情 更多》
        moreMenu.setItemListener(new MoreMenuPopup.ItemListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        AppNavigator.openMain();
                        break;
                    case 1://购物车
                        startActivity(ShoppingCartFragment.getIntent(requireActivity()));
                        break;
                    case 2:
                        //生成二维码
                        intent = new Intent(requireActivity(), ProductQRCodeActivity.class);
                        intent.putExtra("logoUrl", productInfo.getImage());
                        intent.putExtra("sell_type", productInfo.getSell_type());
                        intent.putExtra("score", productInfo.getScore());
                        intent.putExtra("qrcodeUrl", data.getProductQrcode());
                        intent.putExtra("productName", productInfo.getProduct_name());
                        intent.putExtra("productPrice", productInfo.getSell_price() + "");
                        intent.putExtra("businessName", supplyInfo.getName() + "");
                        requireActivity().startActivity(intent);
                        break;
                    case 3:
                        ((CommodityDetailsRenYang) requireActivity()).shareProduct();
                        break;
                }
            }
        });
        guize.setOnClickListener(view -> {
            new PromotionRulesDialog(requireActivity(), rulesUrl);
        });
        // When the host is the detail activity, it gets a callback that opens the popup matching
        // sell_type with the given text and dims the window.
        if (requireActivity() instanceof CommodityDetailsRenYang) {
            ((CommodityDetailsRenYang) requireActivity()).setTextCallback(content -> {
                if (productInfo.getSell_type() == 100) {
                    specPicker.open(content);
                } else {
                    specDialog.open(content);
                }
                setWindowAlpha(0.5f);
            });
        }
    }

    /**
     * Shows the shop's total products, new products and follower counts as text.
     */
    public void bindSupplyStats(ProductDetailSuppluBean bean) {
        busineeProductCount.setText(bean.getProductNumAll() + "");
        busineeProductNew.setText(bean.getProductNumNew() + "");
        busineeCollectionNum.setText(bean.getFavNumSupply() + "");
    }

}
