/*
 * Sends five kinds of request through one HttpDataRepositoryBase and routes every answer into the
 * single LiveData from getData. Each request wraps its callback in Tagged with a fixed tag, so an
 * observer tells answers apart by tag, not by order of arrival. Since all answers share one
 * LiveData, an observer that is inactive while several arrive receives only the last.
 */
package com.shop.app.mall.confirmorder.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.shop.app.mall.bean.ConfirmOrderBean;
import com.shop.app.mall.bean.QuanBean;
import com.shop.app.my.beans.AddressBean;

import common.app.base.model.EventData;
import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.callback.ApiNetResponse;
import shared.core.viewmodel.base.BaseViewModel;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 确认订单: the order preview, coupons, addresses and the submission, each answered on getData()
 * as an EventData tagged with its request (status 1 with data, else the server's info).
 */
public class ConfirmOrderViewModel extends BaseViewModel {

    public static final String CREATE_ORDER = "buyer/order/Confirm";
    public static final String QUAN_LIST = "buyer/coupon/Usable";
    public static final String ADDR_DATA = "buyer/address/Info";
    public static final String DEFAULT_ADDR = "buyer/address/GetDefault";
    public static final String SUBMIT_ORDER = "buyer/order/Submit";

    public MutableLiveData<EventData> data = new MutableLiveData<>();
    public HttpDataRepositoryBase repository = new HttpDataRepositoryBase();

    public ConfirmOrderViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<EventData> getData() {
        return data;
    }

    /** type 0/2/3: nums and ext_ids; otherwise wholesale: id and ext. */
    public void createOrder(int type, String wholesaleExt, String wholesaleId, String addressId, String nums, String productExtIds) {
        // A TreeMap keeps the keys sorted; all six keys are always put, so the ones the chosen
        // type does not use go in as null values.
        Map<String, Object> params = new TreeMap<>();
        params.put("type", type);
        params.put("ext", wholesaleExt);
        params.put("id", wholesaleId);
        params.put("address_id", addressId);
        params.put("nums", nums);
        params.put("ext_ids", productExtIds);
        // The empty braces make an anonymous subclass, whose generic superclass keeps
        // ConfirmOrderBean as the type argument at runtime, which a plain new Tagged<>() would
        // not.
        repository.toRequestApi(CREATE_ORDER, params, new Tagged<ConfirmOrderBean>("create_order") {
        });
    }

    public void getQuanList(String price, String extIds) {
        Map<String, Object> params = new TreeMap<>();
        params.put("price", price);
        params.put("extIds", extIds);
        repository.toRequestApi(QUAN_LIST, params, new Tagged<List<QuanBean>>("get_quanlist") {
        });
    }

    public void getAddrData(String id) {
        Map<String, Object> params = new TreeMap<>();
        params.put("id", id);
        repository.toRequestApi(ADDR_DATA, params, new Tagged<AddressBean>("get_addrdata") {
        });
    }

    public void getDefaultAddr() {
        // Takes no parameters; an empty TreeMap is sent rather than null.
        repository.toRequestApi(DEFAULT_ADDR, new TreeMap<>(), new Tagged<AddressBean>("get_defaultaddr") {
        });
    }

    /** Nested maps go as JSON text, whole numbers without decimals. */
    public void submitOrder(Map<String, Object> params) {
        Map<String, Object> form = new TreeMap<>();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            Object value = e.getValue();
            // A Map or List value is sent as its JSON text, so a map {a=1} holding an Integer
            // becomes {"a":1}.
            if (value instanceof Map || value instanceof List) {
                value = new Gson().toJson(value);
            } else if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
                value = String.valueOf(((Double) value).longValue());
            }
            form.put(e.getKey(), value);
        }
        repository.toRequestApi(SUBMIT_ORDER, form, new Tagged<String>("submit_order") {
        });
    }

    /**
     * Inner rather than static, so each callback writes to this view model's data.
     */
    public class Tagged<T> extends ApiNetResponse<T> {
        public String tag;

        public Tagged(String tag) {
            super(null);
            this.tag = tag;
        }

        @Override
        public void onSuccess(T value) {
            // Success is the only path that carries a value, with status 1; LiveData.setValue must
            // run on the main thread, so these callbacks have to arrive there.
            data.setValue(new EventData<>(tag, 1, value));
        }

        @Override
        public void onFaile(String msgcode, T value, Throwable error) {
            // On failure only the tag and the server's code go out; value and error are dropped.
            data.setValue(new EventData<>(tag, msgcode));
        }

        @Override
        public void onError(Throwable error) {
            // A missing message becomes the text "null", since String.valueOf turns a null into
            // that string.
            data.setValue(new EventData<>(tag, String.valueOf(error.getMessage())));
        }
    }
}
