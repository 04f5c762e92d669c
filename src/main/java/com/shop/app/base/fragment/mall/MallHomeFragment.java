/*
 * Shows the shop home page as a vertical RecyclerView of seven sections, ordered as sectionTypes,
 * each holding its data in a SectionItem. Tagged EventData is first replayed from the app cache
 * when all six tags are cached, then comes from the view model, whose successful responses are
 * cached again under their tags. handleEvent routes each tag through setSectionData to the section
 * of matching type. A scroll listener locks the list once the category section reaches the top,
 * and succeed with code 15 or 16 unlocks or locks it. setSectionData reads itemTypes, which stays
 * null until initView runs.
 */
package com.shop.app.base.fragment.mall;

import androidx.lifecycle.Observer;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.app.base.fragment.mall.adapter.bean.BaseCategoryBean;
import com.shop.app.base.fragment.mall.adapter.bean.BaseMallNewProductBean;
import com.shop.app.base.fragment.mall.adapter.manager.CustomLinearLayoutManager;
import com.shop.app.base.fragment.mall.model.HomeMallNum;
import com.shop.app.base.fragment.mall.viewmodel.MallHomeViewModel;
import com.shop.app.mall.Search;
import com.shop.app.mall.bean.CategoryBean;
import com.shop.app.mall.shoppingcart.ShoppingCartFragment;
import com.shop.app.taobaoke.malltab.bean.BaseAdverEntity;
import com.whnm.app.R;

import common.app.ActivityRouter;
import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.fragment.mall.model.NavBean;
import common.app.base.fragment.mall.model.NoticeBean;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.model.EventData;
import common.app.base.model.http.config.HttpMethods;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableRecyclerView;

import shop.mall.module.ui.home.section.adapter.MallSectionAdapter;
import shop.mall.module.ui.home.section.adapter.bean.SectionItem;
import shop.mall.module.ui.home.section.adapter.decoration.SectionItemDecoration;
import shop.mall.module.ui.home.section.adapter.info.ListLayoutInfo;

import app.core.util.AppCache;
import core.base.util.ImageLoader;
import lib.base.ui.statusbar.StatusBarUtils;
import lib.base.widget.toast.ToastUtils;
import core.app.base.fragment.BaseMvvmFragment;
import core.lib.event.MessageEvent;
import core.app.view.callback.ViewCallbacks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商城首页
 *
 */
public class MallHomeFragment extends BaseMvvmFragment<MallHomeViewModel> implements ViewCallbacks.ViewCallback {
    /**
     * Returned by ButterKnife in initView and released in onDestroyView, which nulls the bound
     * view fields below.
     */
    public Unbinder unbinder;
    @BindView(R.id.gotop)
    public ImageView gotop;
    @BindView(R.id.topview)
    public View topview;
    @BindView(R.id.top)
    public View top;
    @BindView(R.id.body)
    public PullableRecyclerView mRvContent;
    @BindView(R.id.refresh_view)
    public PullToRefreshLayout refreshView;   //刷新布局
    @BindView(R.id.logoMobile)
    public ImageView logoMobile;
    @BindView(R.id.rlTop)
    public RelativeLayout rlTop;
    @BindView(R.id.xuanfu)
    public LinearLayout xuanfuLin;
    public MallSectionAdapter adapter;

    /**
     * Index into sectionItems of the section the top bar locks onto. With sectionTypes as listed,
     * index 6 is type 20, the category section.
     */
    public int anchorPosition = 6;//设置首页锚点
    /**
     * One entry per sectionTypes element in the same order, so a type's index in itemTypes is also
     * its index here.
     */
    public List<SectionItem> sectionItems = new ArrayList<>();
    /**
     * Fixed-size list view over sectionTypes, set in initView; setSectionData looks types up in
     * it, e.g. 16 is at index 4 and 20 at index 6.
     */
    public List<Integer> itemTypes;
    /**
     * Section type per position, top to bottom, as the setters below route them: 13 slides, 2
     * navigation, 14 notices, 15 the whole advert entity, 16 new products, 17 product counts, 20
     * categories.
     */
    public Integer[] sectionTypes = new Integer[]{13, 2, 14, 15, 16, 17, 20};
    /**
     * Shared by the mallnew and mallnum events: one fills the list and the other the count, so
     * whichever arrives second keeps the first one's value.
     */
    public BaseMallNewProductBean newProductBean = new BaseMallNewProductBean();
    /**
     * Image of the first recommended advert; it becomes the picture of the leading category entry
     * and is cleared on pull-to-refresh.
     */
    public String bannerImage = "";
    /**
     * The same list object is handed to section 2 and refilled in place on each mallmenu event.
     */
    public List<NavBean> navList = new ArrayList<>();
    public String logoUrl;//商城首页logo地址
    /**
     * Null until the first malloneclass event; after that its first element is the leading entry
     * that banner events re-picture.
     */
    public List<CategoryBean> categories;
    /**
     * The same instance writes cache entries in subscribeViewModel and reads them back in
     * loadCachedData.
     */
    public Gson gson = HttpMethods.getInstance().getGson();

    @Override
    public int getLayoutResId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_mall_home;
    }

    @Override
    public void subscribeViewModel() {
        // Cached content is drawn before the request starts; this reaches setSectionData, so
        // initView must already have run.
        loadCachedData();
        getViewModel().getData().observe(this, new Observer<EventData>() {
            @Override
            public void onChanged(EventData eventData) {
                // Status 1 is success: non-null data is stored under its tag, the same key
                // loadCachedData reads, then applied. Any other status ends the refresh with code
                // 1 and shows the info message.
                if (eventData.status == 1) {
                    if (eventData.data == null) return;
                    AppCache.getInstance(getContext()).put(eventData.tag, gson.toJson(eventData.data));
                    handleEvent(eventData);
                } else {
                    refreshView.refreshFinish(1);
                    ToastUtils.show(eventData.info);
                }
            }
        });
        getViewModel().initData();
    }

    @Override
    public void initView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        rlTop.setPadding(0, StatusBarUtils.getStatusBarHeight(requireActivity()), 0, 0);
        // Runs once after the first layout to publish the list's height in the static
        // ListLayoutInfo.height, then removes itself so later layouts don't rewrite it.
        mRvContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mRvContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ListLayoutInfo.height = mRvContent.getHeight();
            }
        });
        if (Build.VERSION.SDK_INT != 22) {
            topview.setPadding(0, StatusBarUtils.getStatusBarHeight(requireActivity()), 0, 0);
        }
        refreshView.enableRefresh();
        // Cleared first so a second initView for a recreated view does not append a second set of
        // sections.
        sectionItems.clear();
        itemTypes = Arrays.asList(sectionTypes);
        if (itemTypes != null && itemTypes.size() > 0) {
            for (int i = 0; i < itemTypes.size(); i++) {
                int type = itemTypes.get(i);
                // Each type gets one SectionItem; its data field is filled later by
                // setSectionData.
                sectionItems.add(new SectionItem(type, 0));
            }
        }
        adapter = new MallSectionAdapter(requireActivity(), sectionItems);
        // updateTopBar and succeed cast the layout manager to CustomLinearLayoutManager to switch
        // scrolling on and off, so it must stay this type.
        LinearLayoutManager mLayoutManager = new CustomLinearLayoutManager(requireActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.setInitialPrefetchItemCount(4);
        mRvContent.setLayoutManager(mLayoutManager);
        mRvContent.setNestedScrollingEnabled(true);
        mRvContent.setAdapter(adapter);
        mRvContent.addItemDecoration(new SectionItemDecoration(sectionItems));
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Pull-to-refresh clears bannerImage and reloads; results reach the observer as
                // events, and the malloneclass event ends the refresh. Load-more does nothing.
                bannerImage = "";
                getViewModel().initData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });

        mRvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateTopBar();
            }


        });
        // logoUrl is read only here, so setLogoUrl must be called before initView for the logo to
        // load.
        ImageLoader.load(getContext(), logoUrl, logoMobile);
    }

    public final void setBannerSlides(List<AdvertEntity> mobile_index_slide) {
        setSectionData(13, mobile_index_slide);
    }

    // 顶部拉高
    public final void updateTopBar() {
        // Locks the list when the anchor section's top reaches anchorYValue. An overshoot is
        // scrolled back by the difference: a top of -12 gives dy = -12, and scrollBy(0, -12) puts
        // the top at exactly 0. Then list scrolling and pull-to-refresh are disabled. Above the
        // line scrolling is re-enabled, but pull-to-refresh returns only through succeed with code
        // 15.
        final int anchorYValue = 0;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRvContent.getLayoutManager();
        // Null while that position has no attached view; the cast needs the anchor section's item
        // view to be a LinearLayout.
        LinearLayout view = (LinearLayout) linearLayoutManager.findViewByPosition(anchorPosition);
        if (view == null) {
            return;
        }
        int locations = view.getTop();
        if (locations <= anchorYValue) {
            int dy = locations - anchorYValue;
            if (locations < anchorYValue) {
                mRvContent.scrollBy(0, dy);
            }
            ((CustomLinearLayoutManager) mRvContent.getLayoutManager()).setScrollEnabled(false);
            refreshView.disableRefresh();
        } else {
            ((CustomLinearLayoutManager) mRvContent.getLayoutManager()).setScrollEnabled(true);
            mRvContent.setNestedScrollingEnabled(true);
        }
    }

    public final void loadCachedData() {
        String banner = AppCache.getInstance(getContext()).get("banner");
        String mallmenu = AppCache.getInstance(getContext()).get("mallmenu");
        String mallnotice = AppCache.getInstance(getContext()).get("mallnotice");
        String mallnum = AppCache.getInstance(getContext()).get("mallnum");
        String mallnew = AppCache.getInstance(getContext()).get("mallnew");
        String malloneclass = AppCache.getInstance(getContext()).get("malloneclass");

        // Replays only if all six entries are non-empty, so one missing entry means none is shown.
        // Banner comes before malloneclass so bannerImage is set when the category list is built.
        if (!TextUtils.isEmpty(banner) && !TextUtils.isEmpty(mallmenu) && !TextUtils.isEmpty(mallnotice) && !TextUtils.isEmpty(mallnum) && !TextUtils.isEmpty(mallnew) && !TextUtils.isEmpty(malloneclass)) {
            BaseAdverEntity bean = gson.fromJson(banner, BaseAdverEntity.class);
            handleEvent(new EventData<>("banner", 1, bean));

            List<NavBean> bean_all = gson.fromJson(mallmenu, new TypeToken<List<NavBean>>() {
            }.getType());
            handleEvent(new EventData<>("mallmenu", 1, bean_all));

            List<NoticeBean.DataBean> beanList = gson.fromJson(mallnotice, new TypeToken<List<NoticeBean.DataBean>>() {
            }.getType());
            handleEvent(new EventData<>("mallnotice", 1, beanList));

            HomeMallNum num = gson.fromJson(mallnum, HomeMallNum.class);
            handleEvent(new EventData<>("mallnum", 1, num));

            List<ProductEntity> proList = gson.fromJson(mallnew, new TypeToken<List<ProductEntity>>() {
            }.getType());
            handleEvent(new EventData<>("mallnew", 1, proList));

            List<CategoryBean> categoryBeanList = gson.fromJson(malloneclass, new TypeToken<List<CategoryBean>>() {
            }.getType());
            handleEvent(new EventData<>("malloneclass", 1, categoryBeanList));
        }

    }

    // 更新首页数据
    public final void setSectionData(int type, Object data) {
        // An unknown type, e.g. 99, gives -1 and is ignored; type 20 gives index 6. The whole list
        // is redrawn, not only the one item.
        int index = itemTypes.indexOf(type);
        if (index == -1 || index >= sectionItems.size()) return;
        if (sectionItems.get(index) == null) return;
        sectionItems.get(index).data = data;
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    // 模块分类
    public final void setCategoryData(List<CategoryBean> data, Boolean mustChange) {
        // mustChange is true for a freshly loaded list and false when only the leading picture
        // changed after a banner event; the section receives it with the list.
        BaseCategoryBean baseCategoryBean = new BaseCategoryBean();
        baseCategoryBean.setMustChange(mustChange);
        baseCategoryBean.setList(data);
        setSectionData(20, baseCategoryBean);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.gotop, R.id.search, R.id.saoyisao, R.id.shoping_car})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.search) {
            Intent intent = new Intent(requireActivity(), Search.class);
            requireActivity().startActivity(intent);
        } else if (id == R.id.saoyisao) {
            // ActivityRouter hosts the fragment named by this class-name string in a container
            // activity.
            ActivityRouter.startEmptyContentActivity(requireActivity(), "common.app.im.ui.fragment.qrcode.QRCodeFragment");
        } else if (id == R.id.shoping_car) {
            startActivity(ShoppingCartFragment.getIntent(requireActivity()));
        } else if (id == R.id.gotop) {
            mRvContent.scrollToPosition(0);
            // At the top the page is free again, as code 15 leaves it.
            succeed(new MessageEvent(15));
        }
    }

    /*处理首页各类数据*/
    public final void handleEvent(EventData eventData) {
        // Unknown tags are ignored. Data is cast without checks, so each tag must carry the type
        // cast below; loadCachedData deserializes to exactly those types.
        if (eventData.tag.equals("banner")) {//头部轮播图和推荐广告
            BaseAdverEntity data = (BaseAdverEntity) eventData.data;
            setBannerSlides(data.getMobile_index_slide());
            // If categories already exist, their leading entry is repainted with the new
            // bannerImage; otherwise malloneclass uses the value when it builds the list, so the
            // two events work in either order.
            if (data.getMobile_index_like() != null && data.getMobile_index_like().size() > 0) {
                bannerImage = data.getMobile_index_like().get(0).getImage();
                if (categories != null && categories.size() > 0) {
                    categories.get(0).setPic(bannerImage);
                    setCategoryData(categories, false);
                }
            }
            setBannerData(data);
        } else if (eventData.tag.equals("mallmenu")) {//导航数据
            List<NavBean> data = (List<NavBean>) eventData.data;
            // Entries whose link_in is ren, wait or red are dropped; a null list leaves the
            // previous navList in place and sends it again.
            if (data != null) {
                navList.clear();
                for (int i = 0; i < data.size(); i++) {
                    if (!"ren".equals(data.get(i).getLink_in()) &&
                            !"wait".equals(data.get(i).getLink_in()) &&
                            !"red".equals(data.get(i).getLink_in())) {
                        navList.add(data.get(i));
                    }
                }
            }
            setNavData(navList);
        } else if (eventData.tag.equals("mallnotice")) {//公告
            List<NoticeBean.DataBean> dataBean = (List<NoticeBean.DataBean>) eventData.data;
            setNoticeData(dataBean);
        } else if (eventData.tag.equals("mallnew")) {//最新商品
            List<ProductEntity> data = (List<ProductEntity>) eventData.data;
            newProductBean.setList(data);
            setNewProductData(newProductBean);
        } else if (eventData.tag.equals("mallnum")) {//各个商品的数量
            HomeMallNum data = (HomeMallNum) eventData.data;
            // The count comes from product_count and also redraws section 16; the full counts then
            // go to section 17.
            newProductBean.setNum(data.getProduct_count().getProduct_new_total());
            setNewProductData(newProductBean);
            setNumData(data);
        } else if (eventData.tag.equals("malloneclass")) {
            // A fresh list each time: a leading entry built from a string resource, 1 and
            // bannerImage, then the received categories.
            categories = new ArrayList<>();
            categories.add(new CategoryBean(getString(R.string.shop_string_37), 1, bannerImage));
            categories.addAll((List<CategoryBean>) eventData.data);
            //模块分类
            setCategoryData(categories, true);
            // Only this tag finishes a refresh as successful, so a refresh stays open until
            // categories arrive or a failure status comes in.
            refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
        }
    }

    // 导航
    public final void setNavData(List<NavBean> data) {
        // Section 2, index 1.
        setSectionData(2, data);
    }

    // 最新商品
    public final void setNewProductData(BaseMallNewProductBean data) {
        // Section 16, index 4.
        setSectionData(16, data);
    }

    @Override
    public void succeed(Object o) {
        // Code 15 unlocks list scrolling, nested scrolling and pull-to-refresh; code 16 locks
        // scrolling and refresh as updateTopBar does, without snapping the anchor. Other codes and
        // objects are ignored.
        if (o instanceof MessageEvent) {
            MessageEvent messageEvent = (MessageEvent) o;
            if (messageEvent.code == 15) {
                ((CustomLinearLayoutManager) mRvContent.getLayoutManager()).setScrollEnabled(true);
                mRvContent.setNestedScrollingEnabled(true);
                refreshView.enableRefresh();
            } else if (messageEvent.code == 16) {
                ((CustomLinearLayoutManager) mRvContent.getLayoutManager()).setScrollEnabled(false);
                refreshView.disableRefresh();
            }
        }
    }

    //公告
    public final void setNoticeData(List<NoticeBean.DataBean> data) {
        // Section 14, index 2.
        setSectionData(14, data);
    }

    //各个商品数量
    public final void setNumData(HomeMallNum data) {
        // Section 17, index 5.
        setSectionData(17, data);
    }

    //banner数据
    public final void setBannerData(BaseAdverEntity data) {
        // Section 15, index 3, gets the whole entity; section 13 gets only its slides.
        setSectionData(15, data);
    }
}
