/*
 * Wraps each endpoint from MYApi in a method that fills a TreeMap of string parameters and hands
 * it, with a typed ApiNetResponse, to the inherited toRequestApi. Each callback becomes a keyed
 * event: a success goes to sendData, and a failure or error goes to sendError. Both use a string
 * key spelled like the MYApi constant, and observers tell results apart only by that key. Paged
 * responses are unwrapped before sending, so listeners receive item lists rather than wrappers.
 * Only loadBanner uses stored state: it replays a cached banner from AppCache before asking the
 * network, and it refreshes that cache on success.
 */
package com.app.mvvm.viewmodel;

import com.app.mvvm.bean.HongBaoConfigBean;
import com.app.mvvm.bean.JianKongInfoBean;
import com.app.mvvm.bean.RenYangBean;
import com.app.mvvm.bean.ShenGouBean;
import com.app.mvvm.bean.ShenGouConfigBean;
import com.app.mvvm.bean.ShouYiZHuanChuConfigBean;
import com.app.mvvm.bean.ShouYiZhuanChuRecordBean;
import com.app.mvvm.bean.SiYangBean;
import com.app.mvvm.bean.SubmitRecordDetailBean;
import com.app.mvvm.bean.SubmitReocrdMainBean;
import com.app.mvvm.bean.WHQuanDuiHuanMainBean;
import com.app.mvvm.bean.WHQuanZhuanChuConfigBean;
import com.app.mvvm.bean.WHQuanZhuanChuMainBean;
import com.google.gson.Gson;
import com.shop.app.taobaoke.malltab.bean.BaseAdverEntity;

import common.app.base.fragment.mall.model.NavBean;
import common.app.base.fragment.mall.model.NoticeBean;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.model.http.bean.PageData;
import common.app.base.model.http.callback.ApiNetResponse;

import app.ui.base.ResponseRepository;

import app.core.AppRuntime;
import app.core.util.security.PasswordEncryptor;

import app.core.util.AppCache;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Every method returns at once and delivers its result later through sendData or sendError, so
 * callers must subscribe to the event keys rather than expect a return value. Each call builds its
 * own map, so calls share no parameter state.
 */
public class MYRespostory extends ResponseRepository {


    /**
     * Used only by loadBanner, under the key "homebanner". The field is public, so other code
     * holding this repository can read or overwrite the same entry.
     */
    public AppCache mAcache;
    public Gson gson;

    /**
     * AppCache is looked up with the context held by AppRuntime, so the repository needs no
     * context argument of its own.
     */
    public MYRespostory() {
        mAcache = AppCache.getInstance(AppRuntime.getInstance().getContext());
        gson = new Gson();
    }

    //加载首页banner
    public void loadBanner() {
        // Cached JSON is emitted before the network is asked, so the banner can appear early.
        // Observers of "API_GET_BANNER" may therefore get two values per call: the cached one,
        // then the fresh one.
        String json = mAcache.get("homebanner");
        // The length check rejects trivially short text. A null response serialised by Gson
        // becomes the four-character string "null", which fails length() > 4 and is not replayed.
        if (json != null && json.length() > 4) {
            // Malformed cached JSON would make fromJson throw here, before the network request
            // below is ever made.
            sendData("API_GET_BANNER", (BaseAdverEntity) new Gson().fromJson(json, BaseAdverEntity.class));
        }

        // TreeMap keeps parameters sorted by key, so the map iterates in the same order on every
        // call whatever the insertion order.
        Map<String, String> map = new TreeMap<>();
        // One comma-separated value names all five banner slots, so a single request fetches them
        // together. Adding a slot means extending this string.
        map.put("flag_str", "mobile_index_slide,mobile_index_left_down," +
                "mobile_index_left_up,mobile_index_right_down,mobile_index_right_up");
        toRequestApi(MYApi.API_GET_BANNER, map, new ApiNetResponse<BaseAdverEntity>(null) {
            @Override
            public void onFaile(String msgcode, BaseAdverEntity data, Throwable error) {
                // onFaile reports the server's message code, while onError reports exception text.
                // Both go out under the same error key, so listeners cannot tell the two cases
                // apart.
                sendError("API_GET_BANNER", msgcode);
            }

            @Override
            public void onSuccess(BaseAdverEntity data) {
                // Fresh data is delivered first and then cached. The stored JSON is what the next
                // loadBanner call replays at its start. A failed request never reaches this line,
                // so the previous cache survives it.
                sendData("API_GET_BANNER", data);
                mAcache.put("homebanner", new Gson().toJson(data));
            }

            @Override
            public void onError(Throwable e) {
                // getMessage() returns null for exceptions created without a message, so error
                // listeners must cope with a null text.
                sendError("API_GET_BANNER", e.getMessage());
            }
        });
    }


    //获取赠金
    public void getHongBao() {
        // This endpoint takes no parameters; the empty map is passed because toRequestApi always
        // takes one.
        Map<String, String> map = new TreeMap<>();
        toRequestApi(MYApi.API_GET_HONGBAO, map, new ApiNetResponse<Object>(null) {
            @Override
            public void onFaile(String msgcode, Object data, Throwable error) {
                sendError("API_GET_HONGBAO", msgcode);
            }

            @Override
            public void onSuccess(Object data) {
                // The payload is forwarded as a plain Object with no parsing, so listeners must
                // inspect or cast it themselves.
                sendData("API_GET_HONGBAO", data);
            }

            @Override
            public void onError(Throwable e) {
                sendError("API_GET_HONGBAO", e.getMessage());
            }
        });
    }

    //获取赠金的提示配置文件
    public void getHongBaoConfig() {
        Map<String, String> map = new TreeMap<>();
        toRequestApi(MYApi.API_GET_HONGBAO_CONFIG, map, new ApiNetResponse<HongBaoConfigBean>(null) {
            @Override
            public void onFaile(String msgcode, HongBaoConfigBean data, Throwable error) {
                sendError("API_GET_HONGBAO_CONFIG", msgcode);
            }

            @Override
            public void onSuccess(HongBaoConfigBean data) {
                // Config beans are sent whole, unlike the paged lists further down, which are
                // unwrapped.
                sendData("API_GET_HONGBAO_CONFIG", data);
            }

            @Override
            public void onError(Throwable e) {
                sendError("API_GET_HONGBAO_CONFIG", e.getMessage());
            }
        });
    }

    //获取生购记录
    public void getShengouList(int page) {
        Map<String, String> map = new TreeMap<>();
        // The page is sent as decimal text, so page 3 becomes "3". There is no range check, so
        // zero or negative values reach the server as given.
        map.put("page", "" + page);
        toRequestApi(MYApi.API_GET_SHENGOU_LIST, map, new ApiNetResponse<PageData<ShenGouBean>>(null) {
            @Override
            public void onFaile(String msgcode, PageData<ShenGouBean> data, Throwable error) {
                sendError("API_GET_SHENGOU_LIST", msgcode);
            }

            @Override
            public void onSuccess(PageData<ShenGouBean> data) {
                // Only the inner list from PageData is emitted, so listeners see the items but no
                // paging metadata. A null PageData would throw here before sendData runs.
                sendData("API_GET_SHENGOU_LIST", data.getData());
            }

            @Override
            public void onError(Throwable e) {
                sendError("API_GET_SHENGOU_LIST", e.getMessage());
            }
        });
    }

    //获取生购配置文件
    public void getShenGouConfig() {
        Map<String, String> map = new TreeMap<>();
        toRequestApi(MYApi.API_GET_SHENGOU_CONFIG, map, new ApiNetResponse<ShenGouConfigBean>(null) {
            @Override
            public void onFaile(String msgcode, ShenGouConfigBean data, Throwable error) {
                sendError("API_GET_SHENGOU_CONFIG", msgcode);
            }

            @Override
            public void onSuccess(ShenGouConfigBean data) {
                sendData("API_GET_SHENGOU_CONFIG", data);
            }

            @Override
            public void onError(Throwable e) {
                sendError("API_GET_SHENGOU_CONFIG", e.getMessage());
            }
        });
    }

    //生购续期
    public void shengouXuQi(String id) {
        Map<String, String> map = new TreeMap<>();
        // The id goes in unchanged. TreeMap accepts a null value, so a null id is still stored in
        // the map.
        map.put("id", id);
        toRequestApi(MYApi.API_SHENGOU_XUQI, map, new ApiNetResponse<Object>(null) {
            @Override
            public void onFaile(String msgcode, Object data, Throwable error) {
                sendError("API_SHENGOU_XUQI", msgcode);
            }

            @Override
            public void onSuccess(Object data) {
                sendData("API_SHENGOU_XUQI", data);
            }

            @Override
            public void onError(Throwable e) {
                sendError("API_SHENGOU_XUQI", e.getMessage());
            }
        });
    }

    //参与生购
    public void canyuShenGou(String number, String  zhifumima) {
        Map<String, String> map = new TreeMap<>();
        map.put("number", number);
        // The payment password passes through PasswordEncryptor before it enters the map, so its
        // plain text never becomes a parameter. This endpoint names the field pay_pwd_set, while
        // the transfer and exchange submissions use pass2.
        map.put("pay_pwd_set", PasswordEncryptor.encrypt(zhifumima));
        toRequestApi(MYApi.API_SHENGOU_CREATE, map, new ApiNetResponse<Object>(null) {
            @Override
            public void onFaile(String msgcode, Object data, Throwable error) {
                sendError("API_SHENGOU_CREATE", msgcode);
            }

            @Override
            public void onSuccess(Object data) {
                sendData("API_SHENGOU_CREATE", data);
            }

            @Override
            public void onError(Throwable e) {
                sendError("API_SHENGOU_CREATE", e.getMessage());
            }
        });
    }

    //获取监控列表
    public void getJianKongList(int page) {
        Map<String, String> map = new TreeMap<>();
        map.put("page", "" + page);
        // This endpoint replies with a bare List rather than PageData, so the response is sent as
        // it arrives even though a page is requested.
        toRequestApi(MYApi.API_GET_JIANKONG_LIST, map, new ApiNetResponse<List<JianKongInfoBean>>(null) {
            @Override
            public void onFaile(String msgcode, List<JianKongInfoBean> data, Throwable error) {
                sendError("API_GET_JIANKONG_LIST", msgcode);
            }

            @Override
            public void onSuccess(List<JianKongInfoBean> data) {
                sendData("API_GET_JIANKONG_LIST", data);
            }

            @Override
            public void onError(Throwable e) {
                sendError("API_GET_JIANKONG_LIST", e.getMessage());
            }
        });
    }

    //获取商城列表
    public void getProductList(int page) {
        Map<String, String> map = new TreeMap<>();
        // recommend and _order are the same on every call. Only page changes between successive
        // loads.
        map.put("recommend", "1");
        map.put("_order", "rand");
        map.put("page", "" + page);
        toRequestApi(MYApi.API_PRODUCT_LIST, map, new ApiNetResponse<PageData<ProductEntity>>(null) {
            @Override
            public void onFaile(String msgcode, PageData<ProductEntity> data, Throwable error) {
                sendError("API_PRODUCT_LIST", msgcode);
            }

            @Override
            public void onSuccess(PageData<ProductEntity> data) {
                sendData("API_PRODUCT_LIST", data.getData());
            }

            @Override
            public void onError(Throwable e) {
                sendError("API_PRODUCT_LIST", e.getMessage());
            }
        });
    }

    //获取购物分类
    public void getMenuList() {
        // No page key is sent, so one call delivers the whole menu list in a single callback.
        Map<String, String> map = new TreeMap<>();
        map.put("type", "mobile_index");
        map.put("limit", "100");
        toRequestApi(MYApi.API_MENU_LIST, map, new ApiNetResponse<List<NavBean>>(null) {
            @Override
            public void onFaile(String msgcode, List<NavBean> data, Throwable error) {
                sendError("API_MENU_LIST", msgcode);
            }

            @Override
            public void onSuccess(List<NavBean> data) {
                sendData("API_MENU_LIST", data);
            }

            @Override
            public void onError(Throwable e) {
                sendError("API_MENU_LIST", e.getMessage());
            }
        });
    }

    //获取公告
    public void getNotice() {
        Map<String, String> map = new TreeMap<>();
        // No page key is sent, so each call gets the server's default page and emits only its
        // items.
        toRequestApi(MYApi.API_NOTICE, map, new ApiNetResponse<PageData<NoticeBean.DataBean>>(null) {
            @Override
            public void onFaile(String msgcode, PageData<NoticeBean.DataBean> data, Throwable error) {
                sendError("API_NOTICE", msgcode);
            }

            @Override
            public void onSuccess(PageData<NoticeBean.DataBean> data) {
                sendData("API_NOTICE", data.getData());
            }

            @Override
            public void onError(Throwable e) {
                sendError("API_NOTICE", e.getMessage());
            }
        });
    }


    //仁仰订单列表
    public void getRenYangOrderList(int page, int type) {
        Map<String, String> map = new TreeMap<>();
        map.put("page", "" + page);
        // The type argument is sent under the key "out", not "type". For example,
        // getRenYangOrderList(1, 2) sends page=1 and out=2.
        map.put("out", "" + type);
        toRequestApi(MYApi.API_GET_RENYANG_ORDER_LIST, map, new ApiNetResponse<PageData<RenYangBean>>(null) {
            @Override
            public void onFaile(String msgcode, PageData<RenYangBean> data, Throwable error) {
                sendError("API_GET_RENYANG_ORDER_LIST", msgcode);
            }

            @Override
            public void onSuccess(PageData<RenYangBean> data) {
                sendData("API_GET_RENYANG_ORDER_LIST", data.getData());
            }

            @Override
            public void onError(Throwable e) {
                sendError("API_GET_RENYANG_ORDER_LIST", e.getMessage());
            }
        });
    }

    //获取司仰订单列表
    public void getSiYangOrderList(int page) {
        Map<String, String> map = new TreeMap<>();
        map.put("page", "" + page);
        // Same shape as the RenYang list but with no type filter, against the ChildLists path.
        toRequestApi(MYApi.API_GET_SIYANG_ORDER_LIST, map, new ApiNetResponse<PageData<SiYangBean>>(null) {
            @Override
            public void onFaile(String msgcode, PageData<SiYangBean> data, Throwable error) {
                sendError("API_GET_SIYANG_ORDER_LIST", msgcode);
            }

            @Override
            public void onSuccess(PageData<SiYangBean> data) {
                sendData("API_GET_SIYANG_ORDER_LIST", data.getData());
            }

            @Override
            public void onError(Throwable e) {
                sendError("API_GET_SIYANG_ORDER_LIST", e.getMessage());
            }
        });
    }

    //获取提交记录
    public void getSubmitRecordList(int page) {
        Map<String, String> map = new TreeMap<>();
        map.put("page", "" + page);
        toRequestApi(MYApi.API_GET_SUBMIT_RECORD, map, new ApiNetResponse<SubmitReocrdMainBean>(null) {
            @Override
            public void onFaile(String msgcode, SubmitReocrdMainBean data, Throwable error) {
                sendError("API_GET_SUBMIT_RECORD", msgcode);
            }

            @Override
            public void onSuccess(SubmitReocrdMainBean data) {
                // SubmitReocrdMainBean holds its paged list one level deeper, so the items are
                // reached through getList().getData(). A response without that list would throw
                // here.
                sendData("API_GET_SUBMIT_RECORD", data.getList().getData());
            }

            @Override
            public void onError(Throwable e) {
                sendError("API_GET_SUBMIT_RECORD", e.getMessage());
            }
        });
    }

    /**
     * Fetches one record by id and sends the whole detail bean. Its key differs from the list key
     * above, so list and detail listeners do not receive each other's results.
     */
    public void getSubmitRecordDetail(String id) {
        Map<String, String> map = new TreeMap<>();
        map.put("id", id);
        toRequestApi(MYApi.API_GET_SUBMIT_RECORD_DETAIL, map, new ApiNetResponse<SubmitRecordDetailBean>(null) {
            @Override
            public void onFaile(String msgcode, SubmitRecordDetailBean data, Throwable error) {
                sendError("API_GET_SUBMIT_RECORD_DETAIL", msgcode);
            }

            @Override
            public void onSuccess(SubmitRecordDetailBean data) {
                sendData("API_GET_SUBMIT_RECORD_DETAIL", data);
            }

            @Override
            public void onError(Throwable e) {
                sendError("API_GET_SUBMIT_RECORD_DETAIL", e.getMessage());
            }
        });
    }

    //获取提现配置文件
    public void getShouYiZhuanChuConfig() {
        Map<String, String> map = new TreeMap<>();
        toRequestApi(MYApi.API_GET_SHOUYI_ZHUANCHU_CONFIG, map, new ApiNetResponse<ShouYiZHuanChuConfigBean>(null) {
            @Override
            public void onFaile(String msgcode, ShouYiZHuanChuConfigBean data, Throwable error) {
                sendError("API_GET_SHOUYI_ZHUANCHU_CONFIG", msgcode);
            }

            @Override
            public void onSuccess(ShouYiZHuanChuConfigBean data) {
                sendData("API_GET_SHOUYI_ZHUANCHU_CONFIG", data);
            }

            @Override
            public void onError(Throwable e) {
                sendError("API_GET_SHOUYI_ZHUANCHU_CONFIG", e.getMessage());
            }
        });
    }

    //获取收益转出列表记录
    public void getShouYiZhuanChuRecord(int page) {
        Map<String, String> map = new TreeMap<>();
        map.put("page", "" + page);
        toRequestApi(MYApi.API_SHOUYI_ZHUANCHU_RECORD, map, new ApiNetResponse<ShouYiZhuanChuRecordBean>(null) {
            @Override
            public void onFaile(String msgcode, ShouYiZhuanChuRecordBean data, Throwable error) {
                sendError("API_SHOUYI_ZHUANCHU_RECORD", msgcode);
            }

            @Override
            public void onSuccess(ShouYiZhuanChuRecordBean data) {
                // As with the submit records, the items are unwrapped two levels before they are
                // sent.
                sendData("API_SHOUYI_ZHUANCHU_RECORD", data.getList().getData());
            }

            @Override
            public void onError(Throwable e) {
                sendError("API_SHOUYI_ZHUANCHU_RECORD", e.getMessage());
            }
        });
    }

    //提交收益转出
    public void shouyiZhuanChuSubmit(String phone, String num, String pwd) {
        Map<String, String> map = new TreeMap<>();
        map.put("phone", phone);
        // This endpoint takes the amount under "number", while the WH coupon calls below use
        // "num". Copying one method's map into another would change the request.
        map.put("number", num);
        map.put("pass2", PasswordEncryptor.encrypt(pwd));
        toRequestApi(MYApi.API_SHOUYI_ZHUANCHU_SUBMIT, map, new ApiNetResponse<Object>(null) {
            @Override
            public void onFaile(String msgcode, Object data, Throwable error) {
                sendError("API_SHOUYI_ZHUANCHU_SUBMIT", msgcode);
            }

            @Override
            public void onSuccess(Object data) {
                sendData("API_SHOUYI_ZHUANCHU_SUBMIT", data);
            }

            @Override
            public void onError(Throwable e) {
                sendError("API_SHOUYI_ZHUANCHU_SUBMIT", e.getMessage());
            }
        });
    }

    //提交WH券转出
    public void whQuanZhuanChuSubmit(String phone, String num, String pwd, String walletType) {
        Map<String, String> map = new TreeMap<>();
        map.put("phone", phone);
        map.put("num", num);
        map.put("wallet_type", walletType);
        // wallet_type comes straight from the caller. The TreeMap sorts it among the other keys,
        // so the order of these put calls has no effect on the request.
        map.put("pass2", PasswordEncryptor.encrypt(pwd));
        toRequestApi(MYApi.API_WHQUAN_ZHUANCHU_SUBMIT, map, new ApiNetResponse<Object>(null) {
            @Override
            public void onFaile(String msgcode, Object data, Throwable error) {
                sendError("API_WHQUAN_ZHUANCHU_SUBMIT", msgcode);
            }

            @Override
            public void onSuccess(Object data) {
                sendData("API_WHQUAN_ZHUANCHU_SUBMIT", data);
            }

            @Override
            public void onError(Throwable e) {
                sendError("API_WHQUAN_ZHUANCHU_SUBMIT", e.getMessage());
            }
        });
    }


    //获取WH券转出配置文件
    public void getWHQuanZhuanChuConfig() {
        Map<String, String> map = new TreeMap<>();
        toRequestApi(MYApi.API_GET_WHQUAN_ZHUANCHU_CONFIG, map, new ApiNetResponse<WHQuanZhuanChuConfigBean>(null) {
            @Override
            public void onFaile(String msgcode, WHQuanZhuanChuConfigBean data, Throwable error) {
                sendError("API_GET_WHQUAN_ZHUANCHU_CONFIG", msgcode);
            }

            @Override
            public void onSuccess(WHQuanZhuanChuConfigBean data) {
                sendData("API_GET_WHQUAN_ZHUANCHU_CONFIG", data);
            }

            @Override
            public void onError(Throwable e) {
                sendError("API_GET_WHQUAN_ZHUANCHU_CONFIG", e.getMessage());
            }
        });
    }

    //获取WH券转出记录
    public void getWHQuanZhuanZhuRecord(int page) {
        Map<String, String> map = new TreeMap<>();
        map.put("page", "" + page);
        toRequestApi(MYApi.API_GET_WHQUAN_ZHUANCHU_RECORD, map, new ApiNetResponse<WHQuanZhuanChuMainBean>(null) {
            @Override
            public void onFaile(String msgcode, WHQuanZhuanChuMainBean data, Throwable error) {
                sendError("API_GET_WHQUAN_ZHUANCHU_RECORD", msgcode);
            }

            @Override
            public void onSuccess(WHQuanZhuanChuMainBean data) {
                // Transfer records also sit inside getList(), so only the inner item list reaches
                // listeners.
                sendData("API_GET_WHQUAN_ZHUANCHU_RECORD", data.getList().getData());
            }

            @Override
            public void onError(Throwable e) {
                sendError("API_GET_WHQUAN_ZHUANCHU_RECORD", e.getMessage());
            }
        });
    }

    //获取WH券兑换记录
    public void getWHQuanDuiHuanRecord(int page) {
        Map<String, String> map = new TreeMap<>();
        map.put("page", "" + page);
        toRequestApi(MYApi.API_GET_WHQUAN_DUIHUAN_RECORD, map, new ApiNetResponse<WHQuanDuiHuanMainBean>(null) {
            @Override
            public void onFaile(String msgcode, WHQuanDuiHuanMainBean data, Throwable error) {
                sendError("API_GET_WHQUAN_DUIHUAN_RECORD", msgcode);
            }

            @Override
            public void onSuccess(WHQuanDuiHuanMainBean data) {
                // Exchange records use a different key from transfer records, so one screen can
                // observe both without mixing them.
                sendData("API_GET_WHQUAN_DUIHUAN_RECORD", data.getList().getData());
            }

            @Override
            public void onError(Throwable e) {
                sendError("API_GET_WHQUAN_DUIHUAN_RECORD", e.getMessage());
            }
        });
    }

    //WH券兑换
    public void whqDuiHuanSubmit(String transferType, String zhifumima, String num, String walletType) {
        Map<String, String> map = new TreeMap<>();
        // transfer_whcoupon_type, num and wallet_type are passed on exactly as given, with no
        // checks here.
        map.put("transfer_whcoupon_type", transferType);
        // As in the other submissions, only the encrypted password is sent, under pass2.
        map.put("pass2", PasswordEncryptor.encrypt(zhifumima));
        map.put("num", num);
        map.put("wallet_type", walletType);
        toRequestApi(MYApi.API_WHQ_DUIHUAN_SUBMIT, map, new ApiNetResponse<Object>(null) {
            @Override
            public void onFaile(String msgcode, Object data, Throwable error) {
                sendError("API_WHQ_DUIHUAN_SUBMIT", msgcode);
            }

            @Override
            public void onSuccess(Object data) {
                // A successful exchange yields an untyped Object, which is forwarded unchanged for
                // the listener to interpret.
                sendData("API_WHQ_DUIHUAN_SUBMIT", data);
            }

            @Override
            public void onError(Throwable e) {
                sendError("API_WHQ_DUIHUAN_SUBMIT", e.getMessage());
            }
        });
    }

}
