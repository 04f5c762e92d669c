/*
 * Loads every section of the mall home at once and reports each one through the single data
 * stream. initData fires six independent requests on the shared repository, so answers can arrive
 * in any order, and an observer must tell them apart by the EventData tag. Four requests use
 * Answer, which posts the whole parsed body under its tag. The notice and new-product requests use
 * inline callbacks because they post only the list inside the returned page. A success carries
 * status 1; a failure carries the server's info or the exception's message.
 */
package com.shop.app.base.fragment.mall.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.app.mvvm.viewmodel.MYApi;
import com.shop.app.base.fragment.mall.model.HomeMallNum;
import com.shop.app.mall.bean.CategoryBean;
import com.shop.app.taobaoke.malltab.bean.BaseAdverEntity;

import app.wallet.EventLiveData;
import common.app.base.fragment.mall.model.NavBean;
import common.app.base.fragment.mall.model.NoticeBean;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.model.EventData;
import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.bean.PageData;
import common.app.base.model.http.callback.ApiNetResponse;
import shared.core.viewmodel.base.BaseViewModel;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The mall home's sections, each posted as one EventData under its tag: banner, mallmenu,
 * mallnotice, mallnew, mallnum, malloneclass (status 1 with the data, else the server's info).
 */
public class MallHomeViewModel extends BaseViewModel {

    /**
     * Relative API paths; PRODUCT_LIST is also used by CommodityList for its paged product search.
     */
    public static final String PRODUCT_LIST = "basic/product/Lists";
    public static final String PRODUCT_COUNT = "basic/product/Count";
    public static final String CATEGORY_LIST = "basic/category/Lists";
    /**
     * Sent as the menu request's "type" so only the mall's own menu entries come back.
     */
    public static final String MENU_TYPE = "mobile_mall";
    /** Products with recommend "4" are the new ones. */
    public static final String RECOMMEND_NEW = "4";

    /**
     * One stream shared by all six requests; every post carries a tag, so observers must switch on
     * it.
     */
    public EventLiveData<EventData> data = new EventLiveData<>();
    public HttpDataRepositoryBase repository = new HttpDataRepositoryBase();

    public MallHomeViewModel(@NonNull Application application) {
        super(application);
    }

    public EventLiveData<EventData> getData() {
        return data;
    }

    /**
     * Sends all requests without waiting between them; calling it again sends all six again and
     * posts a second set of events.
     */
    public void initData() {
        Map<String, Object> banner = new TreeMap<>();
        // Both banner slots are requested together as one comma-separated flag_str.
        banner.put("flag_str", "mobile_index_slide,mobile_index_like");
        // The empty braces make an anonymous subclass, which is required because Answer is
        // abstract.
        repository.toRequestApi(MYApi.API_GET_BANNER, banner, new Answer<BaseAdverEntity>("banner") {
        });
        Map<String, Object> menu = new TreeMap<>();
        menu.put("type", MENU_TYPE);
        // A limit of 100 asks for the whole menu in a single page.
        menu.put("limit", 100);
        repository.toRequestApi(MYApi.API_MENU_LIST, menu, new Answer<List<NavBean>>("mallmenu") {
        });
        repository.toRequestApi(MYApi.API_NOTICE, new TreeMap<>(), new ApiNetResponse<PageData<NoticeBean.DataBean>>(this) {
            @Override
            public void onSuccess(PageData<NoticeBean.DataBean> page) {
                // Unlike Answer, this posts page.getData(), so observers receive the notice list
                // and not the page wrapper.
                data.postSuccess(new EventData<>("mallnotice", 1, page.getData()));
            }

            @Override
            public void onFaile(String info, PageData<NoticeBean.DataBean> body, Throwable error) {
                data.postError(new EventData<>("mallnotice", info));
            }

            @Override
            public void onError(Throwable error) {
                data.postError(new EventData<>("mallnotice", error.getMessage()));
            }
        });
        Map<String, Object> news = new TreeMap<>();
        // Only products with recommend "4" are asked for, and only the first page, which is why
        // this posts just the products of page 1.
        news.put("recommend", RECOMMEND_NEW);
        news.put("page", 1);
        repository.toRequestApi(PRODUCT_LIST, news, new ApiNetResponse<PageData<ProductEntity>>(this) {
            @Override
            public void onSuccess(PageData<ProductEntity> page) {
                data.postSuccess(new EventData<>("mallnew", 1, page.getData()));
            }

            @Override
            public void onFaile(String info, PageData<ProductEntity> body, Throwable error) {
                data.postError(new EventData<>("mallnew", info));
            }

            @Override
            public void onError(Throwable error) {
                data.postError(new EventData<>("mallnew", error.getMessage()));
            }
        });
        // The count request needs no parameters; its HomeMallNum body is posted whole under
        // "mallnum".
        repository.toRequestApi(PRODUCT_COUNT, new TreeMap<>(), new Answer<HomeMallNum>("mallnum") {
        });
        Map<String, Object> oneClass = new TreeMap<>();
        // Level 1 asks for the top categories only.
        oneClass.put("level", 1);
        repository.toRequestApi(CATEGORY_LIST, oneClass, new Answer<List<CategoryBean>>("malloneclass") {
        });
    }

    /** Posts the answer under its tag. Subclass it with the data type as the type argument. */
    public abstract class Answer<T> extends ApiNetResponse<T> {
        /**
         * The key observers use to tell which section an event belongs to.
         */
        public String tag;

        public Answer(String tag) {
            // Passes the enclosing view model rather than the Answer itself to the ApiNetResponse
            // constructor.
            super(MallHomeViewModel.this);
            this.tag = tag;
        }

        @Override
        public void onSuccess(T value) {
            // Status 1 marks success; the parsed body is posted unchanged.
            data.postSuccess(new EventData<>(tag, 1, value));
        }

        @Override
        public void onFaile(String info, T body, Throwable error) {
            data.postError(new EventData<>(tag, info));
        }

        @Override
        public void onError(Throwable error) {
            // A thrown error has no server info, so its message takes that place.
            data.postError(new EventData<>(tag, error.getMessage()));
        }
    }
}
