/*
 * Home tab that sends four repository requests at start and again on pull-to-refresh: menu,
 * notice, banner and the first product page. handleResponse renders each answer in its own branch,
 * keyed by request code. Product paging shares page and isRefresh between loadData, loadMore,
 * handleResponse and handleError. loadData resets to page 1 and the answer replaces the grid,
 * while loadMore advances page and the answer appends. An empty or failed next page steps page
 * back. The menu is first drawn from a JSON copy kept in AppCache, then replaced by the fresh
 * list, which is filtered and cached again.
 */
package com.app.mvvm.ui.fragment;

import app.util.CommonUtils;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.App;
import com.app.mvvm.viewmodel.MYViewModle;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.shop.app.base.fragment.mall.adapter.MallYouLikeGoodsAdapter;
import com.shop.app.mall.GongGaoListActivity;
import com.shop.app.taobaoke.malltab.bean.BaseAdverEntity;
import com.whnm.app.R;

import app.ui.base.BaseViewModelFragment;

import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.fragment.mall.model.NavBean;
import common.app.base.fragment.mall.model.NoticeBean;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.view.bannervew.MenuPageView;
import common.app.base.view.bannervew.RoundImageCycleView;

import app.core.util.AppCache;
import common.app.helper.AdvertNavigator;
import core.base.util.ImageLoader;
import lib.base.ui.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab with a menu, a notice flipper, a banner carousel, four ad slots and a two-column
 * product grid. Each is filled from its own request code in handleResponse.
 */
public class HomeMainFragment extends BaseViewModelFragment<MYViewModle> {

    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.mall_menu_viewpage)
    public MenuPageView mMenuPageView;
    @BindView(R.id.marquee_view)
    public ViewFlipper mViewFlipper;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout srl;
    @BindView(R.id.view_pager)
    public RoundImageCycleView viewPager;
    @BindView(R.id.rlTop)
    public RelativeLayout rlTop;
    @BindView(R.id.advtop)
    public ImageView advtop;
    @BindView(R.id.chanpin)
    public ImageView chanpin;
    @BindView(R.id.chanpin1)
    public ImageView chanpin1;
    @BindView(R.id.chanpin2)
    public ImageView chanpin2;
    @BindView(R.id.adBottom)
    public LinearLayout adBottom;
    @BindView(R.id.adv_body)
    public LinearLayout advBody;

    /**
     * Copy of the last non-empty notice list; one flipper child is inflated per entry.
     */
    public List<NoticeBean.DataBean> notices = new ArrayList<>();
    /**
     * Same instance handed to goodsAdapter in initData, so it is only cleared and refilled, never
     * reassigned.
     */
    public List<ProductEntity> products = new ArrayList<>();
    public Gson gson = new Gson();
    public MallYouLikeGoodsAdapter goodsAdapter;
    /**
     * Last product page asked for, starting at 1; loadMore raises it before asking and it is
     * lowered again when that page comes back empty or fails.
     */
    public int page = 1;
    /**
     * True when the latest product request came from loadData, so its answer replaces the grid;
     * false after loadMore, so it appends. handleError also uses it to pick which refresh-layout
     * animation to finish.
     */
    public boolean isRefresh = true;
    /**
     * Menu entries left after dropping those whose link_in is "ren"; this is also what gets
     * cached.
     */
    public List<NavBean> menuItems = new ArrayList<>();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_home_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Pads rlTop by the status bar height so its content sits below the bar.
        rlTop.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);

        // Two products per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        rvList.setLayoutManager(manager);
        rvList.setNestedScrollingEnabled(true);
        goodsAdapter = new MallYouLikeGoodsAdapter(getContext());
        goodsAdapter.setData(products);
        rvList.setAdapter(goodsAdapter);

        // Reads the JSON that handleResponse stores under the same key, so the last filtered menu
        // shows before the network answer; nothing is drawn when the lookup returns null.
        String json = AppCache.getInstance(App.getInstance()).get("API_MENU_LIST");
        if (json != null) {
            // The anonymous TypeToken subclass carries the full List<NavBean> type to Gson, which
            // a plain List.class could not.
            List<NavBean> navItems = gson.fromJson(json, new TypeToken<List<NavBean>>() {
            }.getType());
            mMenuPageView.setImageResources(navItems);
        }
        // onLoadMore calls loadMore. onRefresh repeats the same requests as the initial load below,
        // so keep both lists in step.
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getViewModel().getmRespository().getMenuList();
                getViewModel().getmRespository().getNotice();
                getViewModel().getmRespository().loadBanner();
                loadData();
            }
        });
        // Each of these answers is handled by its own branch of handleResponse.
        getViewModel().getmRespository().getMenuList();
        getViewModel().getmRespository().getNotice();
        getViewModel().getmRespository().loadBanner();

        loadData();
    }

    @Override
    public void handleResponse(String requestCode, Object data) {
        if (requestCode.equals("API_MENU_LIST")) {
            // The menu answer also ends the refresh animation, so the spinner can stop before the
            // product page arrives.
            srl.finishRefresh();
            List<NavBean> navItems = (List<NavBean>) data;
            // When data is null the previous menuItems are kept, cached again and drawn again.
            if (navItems!=null){
                menuItems.clear();
                for (int i = 0; i < navItems.size(); i++) {
                    // Calling equals on the literal keeps a null link_in from throwing; such items
                    // are kept.
                    if (!"ren".equals(navItems.get(i).getLink_in())){
                        menuItems.add(navItems.get(i));
                    }
                }
            }
            // The filtered menu is cached, so the cached render at start has no "ren" items either.
            AppCache.getInstance(App.getInstance()).put(requestCode, gson.toJson(menuItems));
            mMenuPageView.setImageResources(menuItems);
        } else if (requestCode.equals("API_NOTICE")) {
            List<NoticeBean.DataBean> newsList = (List<NoticeBean.DataBean>) data;
            // A null or empty answer leaves the previous flipper content and flipping state in
            // place.
            if (newsList == null || newsList.size() == 0) return;

            notices.clear();
            notices.addAll(newsList);
            // Old children are removed first so repeated refreshes do not stack duplicate titles.
            mViewFlipper.removeAllViews();
            for (int i = 0; i < notices.size(); i++) {
                View v = View.inflate(getContext(), R.layout.item_one_notify, null);
                TextView mTxt = v.findViewById(R.id.notify);
                mTxt.setTextColor(Color.parseColor("#FF8C00"));
                mTxt.setText(notices.get(i).getTitle());
                mViewFlipper.addView(v);
            }

            // Flipping runs only with two or more notices; a single title is held still.
            if (notices.size() > 1) {
                mViewFlipper.setAutoStart(true);
                mViewFlipper.startFlipping();
            } else {
                mViewFlipper.setAutoStart(false);
                mViewFlipper.stopFlipping();
            }
        } else if (requestCode.equals("API_PRODUCT_LIST")) {
            List<ProductEntity> pageItems = (List<ProductEntity>) data;
            // A refresh clears the grid before page 1 is appended. On load-more, an empty page
            // steps page back: if page 3 comes back empty, page returns to 2, so the next loadMore
            // asks for 3 again, and the footer shows no more data.
            if (isRefresh) {
                srl.finishRefresh();
                products.clear();
            } else {
                if (pageItems.size() == 0) {
                    page--;
                    srl.finishLoadMoreWithNoMoreData();
                } else {
                    srl.finishLoadMore();
                }
            }
            // Both branches append, so right after a refresh the grid holds exactly page 1.
            products.addAll(pageItems);
            goodsAdapter.notifyDataSetChanged();
        } else if (requestCode.equals("API_GET_BANNER")) {

            BaseAdverEntity banner = (BaseAdverEntity) data;
            // A null banner leaves the carousel and the ad slots as they were.
            if (banner == null) return;

            if (banner.getMobile_index_slide() != null && banner.getMobile_index_slide().size() > 0) {
                viewPager.setImageResources(banner.getMobile_index_slide(), new RoundImageCycleView.ImageCycleViewListener() {
                    @Override
                    public void onImageClick(AdvertEntity advert, int roundNum, View view) {
                        Log.e("lcb", advert.toString());
                        AdvertNavigator.open(getContext(), advert);
                    }

                    @Override
                    public void displayImage(String url, ImageView roundImage) {
                        roundImage.setScaleType(ImageView.ScaleType.FIT_XY);
                        // From API 21 up the image loads plain; below that, loadRound is given 10
                        // dp converted to pixels.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            ImageLoader.load(getContext(), url, roundImage);
                        } else {
                            ImageLoader.loadRound(getContext(), url, roundImage, CommonUtils.dpToPx(getContext(), 10.0F));
                        }
                    }
                });
            }
            // Each slot shows only the first entry of its list. This branch only makes views
            // visible, so a slot shown once stays shown even if a later answer has no entry for
            // it.
            if (banner.getMobile_index_left_up() != null && banner.getMobile_index_left_up().size() > 0) {
                advBody.setVisibility(View.VISIBLE);
                advtop.setVisibility(View.VISIBLE);
                loadAdvert(getContext(), advtop, banner.getMobile_index_left_up().get(0));
            }
            if (banner.getMobile_index_left_down() != null && banner.getMobile_index_left_down().size() > 0) {
                advBody.setVisibility(View.VISIBLE);
                adBottom.setVisibility(View.VISIBLE);
                chanpin.setVisibility(View.VISIBLE);
                loadAdvert(getContext(), chanpin, banner.getMobile_index_left_down().get(0));
            }
            if (banner.getMobile_index_right_up() != null && banner.getMobile_index_right_up().size() > 0) {
                advBody.setVisibility(View.VISIBLE);
                adBottom.setVisibility(View.VISIBLE);
                chanpin1.setVisibility(View.VISIBLE);
                loadAdvert(getContext(), chanpin1, banner.getMobile_index_right_up().get(0));
            }
            if (banner.getMobile_index_right_down() != null && banner.getMobile_index_right_down().size() > 0) {
                advBody.setVisibility(View.VISIBLE);
                adBottom.setVisibility(View.VISIBLE);
                chanpin2.setVisibility(View.VISIBLE);
                loadAdvert(getContext(), chanpin2, banner.getMobile_index_right_down().get(0));
            }

        }
    }

    @Override
    public boolean handleError(String requestCode, String error) {
        // Runs for every request code. isRefresh reflects only the latest product request, so a
        // failed menu or notice request finishes the animation that state points to.
        if (isRefresh) {
            srl.finishRefresh();
        } else {
            srl.finishLoadMore();
            // The failed page is asked for again by the next load-more.
            if (requestCode.equals("API_PRODUCT_LIST")) page--;
        }
        return false;
    }

    /**
     * Sets isRefresh before the request so the answer appends; starting from page 1, the first
     * call asks for page 2.
     */
    public void loadMore(){
        isRefresh = false;
        page++;
        getViewModel().getmRespository().getProductList(page);
    }

    /**
     * Resets to page 1 and marks the coming answer as a replacement of the whole grid.
     */
    public void loadData(){
        isRefresh = true;
        page = 1;
        getViewModel().getmRespository().getProductList(page);
    }

    /**
     * A null advert is skipped, leaving the view's image and listener as they were; otherwise the
     * image is loaded and a tap opens the advert through AdvertNavigator.
     */
    public final void loadAdvert(Context context, ImageView view, final AdvertEntity advert) {
        if (advert == null) return;
        ImageLoader.load(context, advert.getImage(), view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdvertNavigator.open(context, advert);
            }
        });
    }

    @OnClick(R.id.marquee_view)
    public void onClick(View view) {
        // A tap anywhere on the notice flipper opens the full notice list screen.
        if (R.id.marquee_view == view.getId()) {
            startActivity(new Intent(getContext(), GongGaoListActivity.class));
        }
    }
}
