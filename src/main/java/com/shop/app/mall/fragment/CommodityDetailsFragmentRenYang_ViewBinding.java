/*
 * Wires each view the fragment needs from the inflated layout into its fields, attaching to
 * thirteen of them a click handler that forwards to onViewClicked. The constructor does every
 * lookup at once, so the layout must contain every id or construction fails. unbind reverses the
 * work, clearing the fields and detaching the handlers recorded in clickViews, and can run only
 * once per binding.
 */
package com.shop.app.mall.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.jzvd.JzvdStd;
import common.app.base.view.bannervew.ImageVideoBannerView;
import common.app.my.view.Stars;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.NoScrollListView;
import common.app.ui.view.TranslucentScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.whnm.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情: binds the detail page's views to the fragment's fields and its taps to onViewClicked.
 */
public class CommodityDetailsFragmentRenYang_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public CommodityDetailsFragmentRenYang target;

  /**
   * The views with click listeners, detached again by unbind().
   */
  public List<View> clickViews = new ArrayList<>();

  /**
   * source is the root view to search; target's fields are written directly, so none of them may
   * be private.
   */
  public CommodityDetailsFragmentRenYang_ViewBinding(final CommodityDetailsFragmentRenYang target, View source) {
    this.target = target;

    // Reused for each clickable lookup, holding the raw View before it is cast and given a
    // listener.
    View view;
    // findRequiredViewAsType finds and casts in one step and throws if the id is missing or the
    // view has another type; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // Clickable views take two steps: findRequiredView gets the raw View, then castView checks its
    // type, so the same object both fills the field and takes the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Recorded before its listener is set, so unbind can later remove every listener attached
    // here.
    clickViews.add(view);
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same onViewClicked with the tapped View, so that method
        // must handle each of these ids.
        target.onViewClicked(v);
      }
    });
    // The same pattern as back: raw lookup, typed field, record in clickViews, then a debounced
    // listener.
    view = Utils.findRequiredView(source, R.id.column, "field 'column' and method 'onViewClicked'");
    target.column = Utils.castView(view, R.id.column, "field 'column'", ImageView.class);
    clickViews.add(view);
    // Each clickable view gets its own listener instance, all forwarding to the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // videoPlay must be a JzvdStd in the layout; a different view class at this id fails the cast
    // here rather than later.
    target.videoPlay = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlay'", JzvdStd.class);
    view = Utils.findRequiredView(source, R.id.jindian, "field 'jindian' and method 'onViewClicked'");
    target.jindian = Utils.castView(view, R.id.jindian, "field 'jindian'", TextView.class);
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // businessLogo has no listener; only businessName beside it forwards taps.
    target.businessLogo = Utils.findRequiredViewAsType(source, R.id.business_logo, "field 'businessLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.business_name, "field 'businessName' and method 'onViewClicked'");
    target.businessName = Utils.castView(view, R.id.business_name, "field 'businessName'", TextView.class);
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.businessAddress = Utils.findRequiredViewAsType(source, R.id.business_address, "field 'businessAddress'", TextView.class);
    // The LinearLayouts busineeProductCountLin and busineeProductNewLin take clicks, while
    // busineeProductCount and busineeProductNew are bound without listeners.
    view = Utils.findRequiredView(source, R.id.businee_product_count_lin, "field 'busineeProductCountLin' and method 'onViewClicked'");
    target.busineeProductCountLin = Utils.castView(view, R.id.businee_product_count_lin, "field 'busineeProductCountLin'", LinearLayout.class);
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.busineeProductCount = Utils.findRequiredViewAsType(source, R.id.businee_product_count, "field 'busineeProductCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.businee_product_new_lin, "field 'busineeProductNewLin' and method 'onViewClicked'");
    target.busineeProductNewLin = Utils.castView(view, R.id.businee_product_new_lin, "field 'busineeProductNewLin'", LinearLayout.class);
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.busineeProductNew = Utils.findRequiredViewAsType(source, R.id.businee_product_new, "field 'busineeProductNew'", TextView.class);
    target.busineeCollectionNum = Utils.findRequiredViewAsType(source, R.id.businee_collection_num, "field 'busineeCollectionNum'", TextView.class);
    // The field named viewPager is an ImageVideoBannerView; the cast fails if the layout holds
    // another class at this id.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ImageVideoBannerView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.huaxian = Utils.findRequiredViewAsType(source, R.id.huaxian, "field 'huaxian'", TextView.class);
    target.productLook = Utils.findRequiredViewAsType(source, R.id.product_look, "field 'productLook'", TextView.class);
    target.productStock = Utils.findRequiredViewAsType(source, R.id.product_stock, "field 'productStock'", TextView.class);
    target.showFiledLayout = Utils.findRequiredViewAsType(source, R.id.showFiledLayout, "field 'showFiledLayout'", LinearLayout.class);
    // businessScore and businessCommandNum are clickable TextViews, bound like back.
    view = Utils.findRequiredView(source, R.id.business_score, "field 'businessScore' and method 'onViewClicked'");
    target.businessScore = Utils.castView(view, R.id.business_score, "field 'businessScore'", TextView.class);
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // stars1 is a Stars view from common.app.my.view; like the other display fields, it gets no
    // listener.
    target.stars1 = Utils.findRequiredViewAsType(source, R.id.stars1, "field 'stars1'", Stars.class);
    view = Utils.findRequiredView(source, R.id.business_command_num, "field 'businessCommandNum' and method 'onViewClicked'");
    target.businessCommandNum = Utils.castView(view, R.id.business_command_num, "field 'businessCommandNum'", TextView.class);
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // pingjiaList is a NoScrollListView, while pingjia, the next view, takes clicks.
    target.pingjiaList = Utils.findRequiredViewAsType(source, R.id.pingjia_list, "field 'pingjiaList'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.pingjia, "field 'pingjia' and method 'onViewClicked'");
    target.pingjia = Utils.castView(view, R.id.pingjia, "field 'pingjia'", TextView.class);
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.businessScoreProduct = Utils.findRequiredViewAsType(source, R.id.business_score_product, "field 'businessScoreProduct'", TextView.class);
    target.businessScoreLogistics = Utils.findRequiredViewAsType(source, R.id.business_score_logistics, "field 'businessScoreLogistics'", TextView.class);
    target.businessScoreSpeed = Utils.findRequiredViewAsType(source, R.id.business_score_speed, "field 'businessScoreSpeed'", TextView.class);
    target.businessScoreService = Utils.findRequiredViewAsType(source, R.id.business_score_service, "field 'businessScoreService'", TextView.class);
    // unbind only drops this reference; nothing in this class calls any WebView method.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    view = Utils.findRequiredView(source, R.id.product_tackwith_business, "field 'productTackwithBusiness' and method 'onViewClicked'");
    target.productTackwithBusiness = Utils.castView(view, R.id.product_tackwith_business, "field 'productTackwithBusiness'", TextView.class);
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // scrollview is typed as TranslucentScrollView; gotop, the next clickable view, also goes to
    // onViewClicked.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", TranslucentScrollView.class);
    view = Utils.findRequiredView(source, R.id.gotop, "field 'gotop' and method 'onViewClicked'");
    target.gotop = Utils.castView(view, R.id.gotop, "field 'gotop'", ImageView.class);
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // zgtuijian is a NoScrollGridView, a view that takes a ListAdapter such as
    // ProductDetailsAdapter.
    target.zgtuijian = Utils.findRequiredViewAsType(source, R.id.zgtuijian, "field 'zgtuijian'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.product_share, "field 'productShare' and method 'onViewClicked'");
    target.productShare = Utils.castView(view, R.id.product_share, "field 'productShare'", LinearLayout.class);
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // caigouTitlelin is a RecyclerView, the type ProductDetailPiFaTitleAdapter needs, and
    // caigouPrices a NoScrollListView.
    target.caigouTitlelin = Utils.findRequiredViewAsType(source, R.id.caigou_titlelin, "field 'caigouTitlelin'", RecyclerView.class);
    target.caigouPrices = Utils.findRequiredViewAsType(source, R.id.caigou_prices, "field 'caigouPrices'", NoScrollListView.class);
    target.caigouLin2 = Utils.findRequiredViewAsType(source, R.id.caigou_lin2, "field 'caigouLin2'", LinearLayout.class);
    target.xuanRightIco = Utils.findRequiredViewAsType(source, R.id.xuan_right_ico, "field 'xuanRightIco'", ImageView.class);
    target.buyRules = Utils.findRequiredViewAsType(source, R.id.buy_rules, "field 'buyRules'", TextView.class);
    target.miaoShaTimeDown = Utils.findRequiredViewAsType(source, R.id.miaoShaTimeDown, "field 'miaoShaTimeDown'", TextView.class);
    target.productLin = Utils.findRequiredViewAsType(source, R.id.product_lin, "field 'productLin'", LinearLayout.class);
    target.priceTitle = Utils.findRequiredViewAsType(source, R.id.price_title, "field 'priceTitle'", TextView.class);
    target.tuangou = Utils.findRequiredViewAsType(source, R.id.tuangou, "field 'tuangou'", TextView.class);
    // xuanfukuang is bound as a plain View, so any view class at this id passes the cast.
    target.xuanfukuang = Utils.findRequiredViewAsType(source, R.id.xuanfukuang, "field 'xuanfukuang'", View.class);
    // xuanzeguige is the last clickable view; every field after it is for display only.
    view = Utils.findRequiredView(source, R.id.xuanzeguige, "field 'xuanzeguige' and method 'onViewClicked'");
    target.xuanzeguige = Utils.castView(view, R.id.xuanzeguige, "field 'xuanzeguige'", TextView.class);
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fields from here on are TextViews and LinearLayouts only, all without listeners.
    target.activityLin = Utils.findRequiredViewAsType(source, R.id.activity_lin, "field 'activityLin'", LinearLayout.class);
    target.activityProductLook = Utils.findRequiredViewAsType(source, R.id.activity_product_look, "field 'activityProductLook'", TextView.class);
    target.activityProductPrice = Utils.findRequiredViewAsType(source, R.id.activity_product_price, "field 'activityProductPrice'", TextView.class);
    target.activityHuaxian = Utils.findRequiredViewAsType(source, R.id.activity_huaxian, "field 'activityHuaxian'", TextView.class);
    target.lZhangGuiTuiJian = Utils.findRequiredViewAsType(source, R.id.lZhangGuiTuiJian, "field 'lZhangGuiTuiJian'", LinearLayout.class);
    target.productZuanshi = Utils.findRequiredViewAsType(source, R.id.product_zuanshi, "field 'productZuanshi'", TextView.class);
    target.productJifen = Utils.findRequiredViewAsType(source, R.id.product_jifen, "field 'productJifen'", TextView.class);
    target.gouwuquan = Utils.findRequiredViewAsType(source, R.id.gouwuquan, "field 'gouwuquan'", TextView.class);
    target.gouwuquanlin = Utils.findRequiredViewAsType(source, R.id.gouwuquanlin, "field 'gouwuquanlin'", LinearLayout.class);
    // The last lookup; if any earlier one throws, the constructor stops, and later fields and
    // clickViews entries stay unset.
    target.guize = Utils.findRequiredViewAsType(source, R.id.guize, "field 'guize'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local first, so the field can be nulled before the fragment's fields
    // are cleared.
    CommodityDetailsFragmentRenYang target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment holds no views after
    // unbinding; a field added to the constructor needs a matching line here.
    target.toolbar = null;
    target.back = null;
    target.column = null;
    target.videoPlay = null;
    target.jindian = null;
    target.businessLogo = null;
    target.businessName = null;
    target.businessAddress = null;
    target.busineeProductCountLin = null;
    target.busineeProductCount = null;
    target.busineeProductNewLin = null;
    target.busineeProductNew = null;
    target.busineeCollectionNum = null;
    target.viewPager = null;
    target.productName = null;
    target.productPrice = null;
    target.huaxian = null;
    target.productLook = null;
    target.productStock = null;
    target.showFiledLayout = null;
    target.businessScore = null;
    target.stars1 = null;
    target.businessCommandNum = null;
    target.pingjiaList = null;
    target.pingjia = null;
    target.businessScoreProduct = null;
    target.businessScoreLogistics = null;
    target.businessScoreSpeed = null;
    target.businessScoreService = null;
    target.web = null;
    target.productTackwithBusiness = null;
    target.scrollview = null;
    target.gotop = null;
    target.zgtuijian = null;
    target.productShare = null;
    target.caigouTitlelin = null;
    target.caigouPrices = null;
    target.caigouLin2 = null;
    target.xuanRightIco = null;
    target.buyRules = null;
    target.miaoShaTimeDown = null;
    target.productLin = null;
    target.priceTitle = null;
    target.tuangou = null;
    target.xuanfukuang = null;
    target.xuanzeguige = null;
    target.activityLin = null;
    target.activityProductLook = null;
    target.activityProductPrice = null;
    target.activityHuaxian = null;
    target.lZhangGuiTuiJian = null;
    target.productZuanshi = null;
    target.productJifen = null;
    target.gouwuquan = null;
    target.gouwuquanlin = null;
    target.guize = null;

    // Detaches the listeners attached in the constructor, which hold the fragment, so the views no
    // longer reach the old fragment through them.
    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
    // Emptied so this binding no longer keeps the views alive through the list.
    clickViews.clear();
  }
}
