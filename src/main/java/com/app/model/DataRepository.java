/*
 * Wraps three transfer requests behind one shared instance: fetching the rules and balances,
 * sending a transfer form, and paging through past transfers. Each method builds its parameter
 * map, passes a path to the base class's toRequestApi, and turns each of the three response
 * outcomes into a Result with code 1 or 0. No state is kept between calls apart from the instance
 * itself.
 */
package com.app.model;

import com.app.pojo.TransferFeeBean;

import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.bean.Result;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.base.model.http.config.HttpMethods;

import java.util.Map;
import java.util.TreeMap;

/**
 * The account-transfer requests. Every answer, failures included, reaches the callback on the main
 * thread as a Result; a request that did not get through comes back unsuccessful with its message.
 */
public class DataRepository extends HttpDataRepositoryBase {

    /**
     * Each path belongs to one method below, and its answer is read as a type from
     * TransferFeeBean.
     */
    public static final String TRANSFER_RULE = "user/transfer/Add";
    public static final String TRANSFER_INSERT = "user/transfer/Insert";
    public static final String TRANSFER_LISTS = "user/transfer/Lists";

    public static DataRepository instance;

    /**
     * The instance is created on the first call. The method is synchronized so that two threads
     * calling at once cannot each build their own.
     */
    public static synchronized DataRepository getInstance() {
        if (instance == null) {
            instance = new DataRepository();
        }
        return instance;
    }

    /**
     * Sends an empty parameter map. Success gives code 1 and an empty message. A refusal gives
     * code 0 with the server's msgcode and whatever data came back. A request error gives code 0,
     * the error text and null data.
     */
    public void getTransferRule(final Result.Callback<TransferFeeBean> callback) {
        toRequestApi(TRANSFER_RULE, new TreeMap<String, String>(), new ApiNetResponse<TransferFeeBean>(null) {
            @Override
            public void onSuccess(TransferFeeBean data) {
                callback.callback(new Result<>(1, "", data));
            }

            @Override
            public void onFaile(String msgcode, TransferFeeBean data, Throwable error) {
                callback.callback(new Result<>(0, msgcode, data));
            }

            @Override
            public void onError(Throwable error) {
                // String.valueOf turns a missing message into the text "null", so the Result never
                // holds a null message.
                callback.callback(new Result<TransferFeeBean>(0, String.valueOf(error.getMessage()), null));
            }
        });
    }

    public void addTransferInfo(TransferFeeBean.TransferInfo info, final Result.Callback<boolean[]> callback) {
        // HttpMethods turns the form into the request parameters, and the answer is read as a
        // boolean array.
        Map<String, Object> params = HttpMethods.getInstance().convertToMap(info);
        toRequestApi(TRANSFER_INSERT, params, new ApiNetResponse<boolean[]>(null) {
            @Override
            public void onSuccess(boolean[] data) {
                callback.callback(new Result<>(1, "", data));
            }

            @Override
            public void onFaile(String msgcode, boolean[] data, Throwable error) {
                callback.callback(new Result<>(0, msgcode, data));
            }

            @Override
            public void onError(Throwable error) {
                callback.callback(new Result<boolean[]>(0, String.valueOf(error.getMessage()), null));
            }
        });
    }

    public void getTransferRecords(String page, final Result.Callback<TransferFeeBean.TransferRecord> callback) {
        Map<String, String> params = new TreeMap<>();
        // The page is sent exactly as the caller gives it, with no check.
        params.put("page", page);
        toRequestApi(TRANSFER_LISTS, params, new ApiNetResponse<TransferFeeBean.TransferRecord>(null) {
            @Override
            public void onSuccess(TransferFeeBean.TransferRecord data) {
                callback.callback(new Result<>(1, "", data));
            }

            @Override
            public void onFaile(String msgcode, TransferFeeBean.TransferRecord data, Throwable error) {
                callback.callback(new Result<>(0, msgcode, data));
            }

            @Override
            public void onError(Throwable error) {
                callback.callback(new Result<TransferFeeBean.TransferRecord>(0, String.valueOf(error.getMessage()), null));
            }
        });
    }
}
