/*
 * Issues the taobaoke requests through the inherited toRequestApi and turns each reply into a
 * tagged event. Every public load or get method builds a key-sorted parameter map with params,
 * picks an endpoint constant or Common.NAV_LIST, and passes a TagResponse whose tag names the
 * request. Screens then tell replies apart by tag alone. Calls are independent and need no
 * particular order, but listeners cannot tell apart two calls that share a tag.
 */
package com.shop.app.taobaoke.viewmodel;

import com.shop.app.taobaoke.malltab.bean.BaseBrandBean;
import com.shop.app.taobaoke.malltab.bean.HomeListBean;
import com.shop.app.taobaoke.malltab.bean.KouLingBean;
import com.shop.app.taobaoke.malltab.bean.YunDuodetailsBean;
import com.shop.app.taobaoke.tbkbasemall.model.ProductEntity;

import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.fragment.mall.model.NavBean;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.model.net.okhttps.Common;

import app.ui.base.ResponseRepository;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Requests of the taobaoke screens. Each reply is published under its tag: sendData(tag, data) on
 * success, sendError(tag, message) otherwise.
 */
public class MainRespostory extends ResponseRepository {

    /**
     * Endpoint paths handed to toRequestApi; the menu and category lists use Common.NAV_LIST
     * instead.
     */
    public static final String API_BANNER = "tbk/index/Banner";
    public static final String API_YOULIKE = "tbk/index/YouLike";
    public static final String API_PRODUCT_LIST = "tbk/product/Lists";
    public static final String API_HOME_PRODUCT_LIST = "tbk/product/HomeLists";
    public static final String API_DETAIL_LIKE = "tbk/product/DetailLike";
    public static final String API_DETAIL = "tbk/product/Detail";
    public static final String API_COLLECT = "tbk/product/Collect";
    public static final String API_CANCEL_COLLECT = "tbk/product/CancelCollect";
    public static final String API_BRAND_LIST = "tbk/brand/Lists";
    public static final String API_KOULING = "tbk/share/KouLing";
    public static final String API_AUTH_URL = "tbk/share/AuthUrl";

    /** Publishes the reply of one request under its tag. */
    public class TagResponse<T> extends ApiNetResponse<T> {
        /**
         * Fixed per instance; each instance serves one request.
         */
        public String tag;

        /**
         * As an inner class, each instance reaches the sendData and sendError of the repository
         * that created it.
         */
        public TagResponse(String tag) {
            super(null);
            this.tag = tag;
        }

        @Override
        public void onSuccess(T data) {
            sendData(tag, data);
        }

        @Override
        public void onFaile(String msgcode, T data, Throwable error) {
            // Only the message code reaches listeners; the data and the error passed with a
            // failure are dropped.
            sendError(tag, msgcode);
        }

        @Override
        public void onError(Throwable e) {
            // getMessage may return null, and the error is then published with a null message.
            sendError(tag, e.getMessage());
        }
    }

    /**
     * Zips keys with values into a TreeMap, so parameters are kept in key order: keys
     * {"page","cid"} with values {"2","5"} give {cid=5, page=2}. Null keys give an empty map.
     * values must be at least as long as keys, a repeated key keeps its last value, and a null
     * value is stored as null.
     */
    public Map<String, String> params(String[] keys, String[] values) {
        Map<String, String> map = new TreeMap<>();
        if (keys != null) {
            for (int i = 0; i < keys.length; i++) {
                map.put(keys[i], values[i]);
            }
        }
        return map;
    }

    public void loadBanner() {
        // The empty braces make an anonymous subclass whose generic superclass records
        // List<AdvertEntity> at runtime; every request below uses the same pattern.
        toRequestApi(API_BANNER, params(null, null), new TagResponse<List<AdvertEntity>>("GET_TBK_HOME_BANNER") {
        });
    }

    /**
     * The menu and category requests share Common.NAV_LIST and differ only in the type parameter
     * and the tag.
     */
    public void loadMenu() {
        toRequestApi(Common.NAV_LIST, params(new String[]{"type"}, new String[]{"mobile_tbk_menu"}),
                new TagResponse<List<NavBean>>("GET_TBK_HOME_MENU") {
                });
    }

    public void loadCategory() {
        toRequestApi(Common.NAV_LIST, params(new String[]{"type"}, new String[]{"mobile_tbk_category"}),
                new TagResponse<List<NavBean>>("GET_TBK_HOME_CATEGORY") {
                });
    }

    /**
     * page is sent as its decimal text, so 3 becomes "3".
     */
    public void loadTbkYouLike(int page) {
        toRequestApi(API_YOULIKE, params(new String[]{"page"}, new String[]{"" + page}),
                new TagResponse<List<HomeListBean.HomeListDataBean>>("GET_TBK_HOME_YOULIKE") {
                });
    }

    /**
     * sort: "" / "rand" / "tk_rate" / "total_sales" / "price"; sord "asc" / "des"; shop "1" Tmall
     * only, "2" all; pm "1" only products with a coupon. parameters go along as they are.
     */
    public void getTbkCommondityList(int page, String cid, String keyword, String sort, String sord, String shop,
                                     String pm, Map<String, String> parameters) {
        Map<String, String> map = params(new String[]{"page", "cid", "keyword", "sort", "sord", "shop", "pm"},
                new String[]{"" + page, cid, keyword, sort, sord, shop, pm});
        // Added after the fixed keys, so an entry such as sort=price in parameters replaces the
        // sort argument.
        if (parameters != null) {
            map.putAll(parameters);
        }
        toRequestApi(API_PRODUCT_LIST, map, new TagResponse<List<ProductEntity>>("GET_TBK_PRODUCT_LIST") {
        });
    }

    /**
     * sort "0" default, "1" sales high to low, "2" sales low to high, "3" price low to high, "4"
     * coupon high to low, "5" commission high to low; flag "1" Tmall only.
     */
    public void getTbkProList(String page, String cid, String sort, String keyword, String flag) {
        // Publishes under the same GET_TBK_PRODUCT_LIST tag as getTbkCommondityList but with
        // HomeListDataBean items, so a listener must know which of the two it called.
        toRequestApi(API_HOME_PRODUCT_LIST, params(new String[]{"page", "cid", "sort", "keyword", "flag"},
                new String[]{page, cid, sort, keyword, flag}),
                new TagResponse<List<HomeListBean.HomeListDataBean>>("GET_TBK_PRODUCT_LIST") {
                });
    }

    /**
     * Keys and values pass through params unchanged, so the caller chooses the parameter names.
     */
    public void getTbkDetailYouLike(String[] keys, String[] values) {
        toRequestApi(API_DETAIL_LIKE, params(keys, values), new TagResponse<List<ProductEntity>>("GET_TBK_PRODUCT_DETAIL_LIKE") {
        });
    }

    public void getTbkDetail(String numIid) {
        toRequestApi(API_DETAIL, params(new String[]{"num_iid"}, new String[]{numIid}), new TagResponse<YunDuodetailsBean>("GET_TBK_PRODUCT_DETAIL") {
        });
    }

    /** Favourites the product (collect) or takes it out of the favourites, answered as TBK_COLLECTION / TBK_CANCEL_COLLECTION. */
    public void tbkCollection(String numIid, boolean collect) {
        toRequestApi(collect ? API_COLLECT : API_CANCEL_COLLECT, params(new String[]{"num_iid"}, new String[]{numIid}),
                new TagResponse<Object>(collect ? "TBK_COLLECTION" : "TBK_CANCEL_COLLECTION") {
                });
    }

    public void getBrandList(int page, String keyword) {
        // The reply is one BaseBrandBean per page, not a bare list.
        toRequestApi(API_BRAND_LIST, params(new String[]{"page", "keyword"}, new String[]{"" + page, keyword}),
                new TagResponse<BaseBrandBean>("TBK_GET_BRAND_LIST") {
                });
    }

    /**
     * Passes keys and values through params the same way getTbkDetailYouLike does; the reply is a
     * single KouLingBean.
     */
    public void tbkGetKouLing(String[] keys, String[] values) {
        toRequestApi(API_KOULING, params(keys, values), new TagResponse<KouLingBean>("TBK_GET_KOULING") {
        });
    }

    public void getUrl(String[] keys, String[] values) {
        // The reply is a bare String, published under TBK_GET_URL.
        toRequestApi(API_AUTH_URL, params(keys, values), new TagResponse<String>("TBK_GET_URL") {
        });
    }
}
