/*
 * Shows a shop home screen: a list whose header holds a banner, a menu pager and a category grid,
 * followed by a paged "you like" product feed shown two products per row. Requests go out through
 * the view model's repository, and each reply comes back through onSuccess or onError, keyed by
 * its command string. The paging state (pageIndex, idle, refreshMode, hasMore) is shared by the
 * pull-to-refresh listener, the scroll listener, the header click and the response handlers. That
 * shared state keeps at most one load-more request in flight. When page 1 is asked for while a
 * later page is still pending, the page 1 request is held back until that later reply arrives.
 */
package com.shop.app.taobaoke.tbkbasemall;

import com.whnm.app.R;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.shop.app.taobaoke.base.BaseActivity;
import com.shop.app.taobaoke.malltab.MySearch;
import com.shop.app.taobaoke.malltab.adapter.MallGridViewAdapter;
import com.shop.app.taobaoke.malltab.adapter.ShoppingGridViewAdapter;
import com.shop.app.taobaoke.malltab.bean.HomeListBean;
import com.shop.app.taobaoke.malltab.bean.MallDataListBean;
import com.shop.app.taobaoke.viewmodel.MainViewModle;

import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.fragment.mall.model.NavBean;
import common.app.base.model.http.config.HttpMethods;
import common.app.base.view.bannervew.ImageCycleView;
import common.app.base.view.bannervew.MenuPageView;
import common.app.helper.AdvertNavigator;
import common.app.my.WebHor;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;

import app.core.AccountManager;
import lib.base.ui.statusbar.StatusBarUtils;
import core.base.util.ImageLoader;
import lib.base.widget.toast.ToastUtils;


import java.util.ArrayList;
import java.util.List;

public class MallFragmentTbkActivity extends BaseActivity<MainViewModle> implements View.OnClickListener {

    @BindView(R.id.refresh_viewsss)
    PullToRefreshLayout ptrl;
    @BindView(R.id.content_view)
    PullableListView listView;
    @BindView(R.id.shoping_car)
    ImageView mShopingCarImg;
    @BindView(R.id.allview)
    RelativeLayout topLin;
    @BindView(R.id.gotop)
    ImageView gotop;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.search)
    LinearLayout search;
    private Intent intent;

    private MenuPageView menuPage;
    private NoScrollGridView categoryGrid;

    private View headerView;
    private ImageCycleView bannerView;

    /**
     * Each entry is one list row pairing two products from youLikeList. The shopping adapter holds
     * this same list object, so it is rebuilt in place and never replaced.
     */
    private List<MallDataListBean> mallDataList = new ArrayList<>();
    private List<NavBean> navList = new ArrayList<>();
    private ShoppingGridViewAdapter shoppingAdapter;
    private MallGridViewAdapter mallAdapter;


    /**
     * Accumulates every "you like" page received since the last page-1 reply; mallDataList is
     * rebuilt from it each time.
     */
    private List<HomeListBean.HomeListDataBean> youLikeList = new ArrayList<>();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_mall_tbk;
    }

    @Override
    public void onSuccess(String cmd, Object object) {
        if (cmd.equals("GET_TBK_HOME_BANNER")) {
            final List<AdvertEntity> bannerList = (List<AdvertEntity>) object;
            // A null or empty banner reply returns early and leaves the banner showing whatever it
            // had before.
            if (bannerList == null || bannerList.size() < 1) {
                return;
            }
            bannerView.setImageResources(bannerList, new ImageCycleView.BannerListener() {
                @Override
                public void onBannerClick(AdvertEntity advert, int arg1, View arg2) {
                    AdvertNavigator.open(getActivity(), advert);
                }

                @Override
                public void displayImage(String url, ImageView imageView) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageLoader.load(getActivity(), url, imageView);
                }
            });
        } else if (cmd.equals("GET_TBK_HOME_MENU")) {
            List<NavBean> menuList = (List<NavBean>) object;
            if (menuList == null) return;
            menuPage.setImageResources(menuList);
        } else if (cmd.equals("GET_TBK_HOME_CATEGORY")) {
            List<NavBean> list = (List<NavBean>) object;
            if (list == null) return;
            // The list is cleared and refilled in place because mallAdapter was built around this
            // same list object.
            navList.clear();
            navList.addAll(list);
            mallAdapter.notifyDataSetChanged();

        } else if (cmd.equals("GET_TBK_HOME_YOULIKE")) {
            List<HomeListBean.HomeListDataBean> pageList = (List<HomeListBean.HomeListDataBean>) object;
            // The overtaken check comes first so that a stale later page is dropped, even when its
            // reply is null.
            if (overtakenPage()) return;
            if (pageList == null) return;
            // A page-1 reply replaces the feed. A later page that comes back empty switches
            // hasMore off, which stops further load-more requests.
            if (pageIndex == 1) {
                youLikeList.clear();
            } else {
                if (pageList.size() == 0) {
                    hasMore = false;
                }
            }
            Log.v("fsefsfsfsefsef", "" + youLikeList.size());
            youLikeList.addAll(pageList);
            // The rows are rebuilt from the whole feed, not only the new page. For 5 products this
            // gives rows (0,1), (2,3) and (4,null).
            mallDataList.clear();
            if (youLikeList.size() > 0) {
                if (youLikeList.size() == 1) {
                    MallDataListBean bean = new MallDataListBean();
                    bean.setFirstProduct(youLikeList.get(0));
                    bean.setSecondProduct(null);
                    mallDataList.add(bean);
                } else {
                    // With an odd count, the loop pairs size/2 rows and the leftover last product
                    // gets a row of its own with an empty second slot.
                    boolean isEven = youLikeList.size() % 2 == 0;
                    for (int i = 0; i < youLikeList.size() / 2; i++) {
                        MallDataListBean bean = new MallDataListBean();
                        bean.setFirstProduct(youLikeList.get(i * 2));
                        bean.setSecondProduct(youLikeList.get(i * 2 + 1));
                        mallDataList.add(bean);
                    }
                    if (!isEven) {
                        MallDataListBean bean = new MallDataListBean();
                        bean.setFirstProduct(youLikeList.get(youLikeList.size() - 1));
                        bean.setSecondProduct(null);
                        mallDataList.add(bean);
                    }

                }
            }
            shoppingAdapter.notifyDataSetChanged();
            // On the initial load refreshMode is still 0, so neither spinner is closed here.
            if (refreshMode == 1) {
                //下拉刷新
                ptrl.refreshFinish(0);
            } else if (refreshMode == 2) {
                //上拉加载更多
                idle = true;
                ptrl.loadMoreFinish(0);

            }

        }
    }

    @Override
    public boolean onError(String cmd, String error) {
        // The error from an overtaken page is swallowed after page 1 has been requested again. Any
        // other error closes whichever spinner the last refreshMode names. A failed load-more also
        // sets idle again so the user can retry.
        if (cmd.equals("GET_TBK_HOME_YOULIKE") && overtakenPage()) return false;
        if (refreshMode == 1) {
            ptrl.refreshFinish(1);
        } else if (refreshMode == 2) {
            idle = true;
            ptrl.loadMoreFinish(1);
            // The page that failed is asked for again by the next load-more.
            pageIndex--;
        }
        return false;
    }

    /**
     * idle is false only while a load-more request is pending. refreshMode is 1 after a pull-down
     * and 2 after a load-more, and picks which spinner the next reply closes.
     */
    private boolean idle = true;
    private int refreshMode = 0;

    /**
     * Stays true until a later page comes back empty. A pull-down refresh or a tap on the "you
     * like" header sets it back to true.
     */
    private boolean hasMore = true;

    /**
     * A later page still on its way when page 1 is reloaded answers first: its reply is dropped,
     * its spinner closed and page 1 asked for (loadHomeData and like_goodslin wait for it).
     */
    private boolean overtakenPage() {
        // A pending load-more (idle false) together with pageIndex already reset to 1 means page 1
        // was held back. This reply therefore belongs to the later page.
        if (idle || pageIndex != 1) return false;
        idle = true;
        ptrl.loadMoreFinish(0);
        getViewModel().getmRespository().loadTbkYouLike(pageIndex);
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setTransparent(this);
        // The top bar is pushed down by the status bar height because the status bar is made
        // transparent and the content draws behind it.
        topLin.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        findViewById(R.id.search).setOnClickListener(this);

        headerView = LayoutInflater.from(this).inflate(R.layout.haned_lstv_tbk, null);

        headerView.findViewById(R.id.like_goodslin).setOnClickListener(this);
        mShopingCarImg = findViewById(R.id.shoping_car);
        mShopingCarImg.setOnClickListener(this);
        menuPage = headerView.findViewById(R.id.mall_menu_viewpage);
        bannerView = headerView.findViewById(R.id.view_pager);
        categoryGrid = headerView.findViewById(R.id.gridview);
        gotop = findViewById(R.id.gotop);

        initListeners();

    }

    private void initListeners() {
        ptrl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                hasMore = true;
                refreshMode = 1;
                loadHomeData();

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                if (hasMore) {
                    requestNextPageIfIdle();
                } else {
                    ptrl.loadMoreFinish(1);
                    ToastUtils.show("没有更多数据了！");
                }
            }
        });

        back.setOnClickListener(view -> {
            finish();
        });

        search.setOnClickListener(view -> {
            intent = new Intent(getActivity(), MySearch.class);
            getActivity().startActivity(intent);

        });
        // The header is added before setAdapter, which ListView required before API 19 so that the
        // adapter could be wrapped to include the header.
        listView.addHeaderView(headerView);
        mallAdapter = new MallGridViewAdapter(getActivity(), navList);
        categoryGrid.setAdapter(mallAdapter);
        shoppingAdapter = new ShoppingGridViewAdapter(getActivity(), mallDataList);
        listView.setAdapter(shoppingAdapter);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // getCount includes the header row. For example, with 11 items, a last visible
                // position of 10 is greater than 9, so a load-more is requested whenever scrolling
                // starts or stops at the bottom.
                if (listView.getLastVisiblePosition() > listView.getCount() - 2 && hasMore) {
                    requestNextPageIfIdle();
                }
                //回到顶部
                if (i == SCROLL_STATE_IDLE) {
                    // The back-to-top button is updated only once scrolling comes to rest, and
                    // shows whenever anything past the first position is visible.
                    if (listView.getLastVisiblePosition() > 0) {
                        gotop.setVisibility(View.VISIBLE);
                    } else {
                        gotop.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });
        gotop.setOnClickListener(this);
        showLoading();
        loadHomeData();


    }

    private int pageIndex = 1;

    private void requestNextPageIfIdle() {
        // The idle guard keeps load-mores from overlapping. idle becomes true again on that page's
        // reply or error, or when overtakenPage drops the reply.
        if (idle == true) {
            refreshMode = 2;
            loadYouLikePage();
            idle = false;
        }

    }

    public void loadYouLikePage() {
        // pageIndex is advanced before the request; onError steps it back so a failed page is
        // asked for again.
        pageIndex++;
        getViewModel().getmRespository().loadTbkYouLike(pageIndex);
    }

    /**
     * pageIndex is reset to 1 before the "you like" request so that its response replaces the
     * list; while a later page is still on its way, the request waits for it (overtakenPage).
     */
    public void loadHomeData() {
        getViewModel().getmRespository().loadBanner();
        getViewModel().getmRespository().loadMenu();
        getViewModel().getmRespository().loadCategory();
        // When a load-more is pending, the page-1 request is skipped here; overtakenPage sends it
        // once the later page answers.
        pageIndex = 1;
        if (idle) getViewModel().getmRespository().loadTbkYouLike(pageIndex);
    }


    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.shoping_car) {
            if (!isLogin()) {
                goLogin();
                return;
            }
            intent = new Intent(getActivity(), WebHor.class);
            // The web page is opened with the account's access token passed as the device query
            // parameter, so a logged-in account is needed first.
            intent.putExtra("url", HttpMethods.BASE_SITE + "/wap/#chat/detail/robot?device=" + AccountManager.getInstance().getAccount().getAccessToken());
            intent.putExtra("title", getString(R.string.tbkmal_string_95));
            startActivity(intent);

        } else if (i == R.id.gotop) {
            // setSelection jumps the list to the top at once, and the smooth scroll to the same
            // position follows it.
            listView.setSelection(0);
            listView.smoothScrollToPosition(0);

        } else if (i == R.id.like_goodslin) {
            // The same reset as loadHomeData, but without the header requests. It also allows
            // paging again.
            pageIndex = 1;
            if (idle) getViewModel().getmRespository().loadTbkYouLike(pageIndex);
            hasMore = true;

        } else if (i == R.id.search) {
            intent = new Intent(getActivity(), MySearch.class);
            getActivity().startActivity(intent);

        }

    }


}
