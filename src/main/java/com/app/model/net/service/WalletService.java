/*
 * Declares Retrofit endpoints under the wallet, transfer, takecash and recharge paths. Every
 * method posts a form-encoded body built from the caller's Map through @FieldMap. Each returns an
 * RxJava Observable of the shared Result wrapper, so no request is sent until a Retrofit instance
 * creates the implementation and the Observable is subscribed. Nothing here ties an Add call to
 * its matching Insert call, so any order between them is left to the callers.
 */
package com.app.model.net.service;

import com.app.my.Withdrawals;
import com.app.pojo.TransferFeeBean;
import com.app.pojo.WalletHistory;
import com.app.pojo.WalletInfo;
import com.app.pojo.WithdrawalsInfo;

import common.app.base.model.http.bean.Result;
import common.app.pojo.PayParams;
import common.app.pojo.RechargeWay;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WalletService
{

    /********
     * 获取用户钱包信息
     */
    @FormUrlEncoded
    @POST("user/money/Wallet")
    public Observable<Result<WalletInfo>> getWallet(@FieldMap Map<String, Object> params);





    /********
     * 获取交易类型
     */
    @FormUrlEncoded
    @POST("user/money/GetTradeType")
    public Observable<Result<List<WalletHistory.TradeType>>> getTradeType(@FieldMap Map<String, Object> params);



    /********
     * 获取帐变记录
     */
    @FormUrlEncoded
    @POST("user/money/Lists")
    public Observable<Result<WalletHistory>> getHistory(@FieldMap Map<String, Object> params);

    /********
     * 获取转账信息
     */
    @FormUrlEncoded
    @POST("user/transfer/Add")
    public Observable<Result<TransferFeeBean>> getTransferRule(@FieldMap Map<String, Object> params);


    /********
     * 转账
     */
    @FormUrlEncoded
    @POST("user/transfer/Insert")
    public Observable<Result> addTransferInfo(@FieldMap Map<String, Object> params);




    /********
     * 转账记录
     */
    @FormUrlEncoded
    @POST("user/transfer/Lists")
    public Observable<Result<TransferFeeBean.TransferRecord>> getTransferRecords(@FieldMap Map<String, Object> params);





    /**
     * Posts to user/money/GetValidWallet and expects the data part of the Result as a list of
     * Withdrawals.WalletItem.
     */
    @FormUrlEncoded
    @POST("user/money/GetValidWallet")
    public Observable<Result<List<Withdrawals.WalletItem>>> getWithdrawItems(@FieldMap Map<String, Object> params);


    /**
     * Posts to user/takecash/Add, and the response data is parsed as WithdrawalsInfo.
     */
    @FormUrlEncoded
    @POST("user/takecash/Add")
    public Observable<Result<WithdrawalsInfo>> getWithdrawsRule(@FieldMap Map<String, Object> params);

    /**
     * Declared with a raw Result, so the response is parsed without a typed data payload and
     * callers can read only the wrapper itself.
     */
    @FormUrlEncoded
    @POST("user/takecash/Insert")
    public Observable<Result> addWithdraws(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("user/takecash/Lists")
    public Observable<Result<WithdrawalsInfo.Record>> getWithdrawsHistory(@FieldMap Map<String, Object> params);

    /**
     * Posts to user/takecash/Revoke, and like the Insert calls it returns a raw Result.
     */
    @FormUrlEncoded
    @POST("user/takecash/Revoke")
    public Observable<Result> cancelWithdrawsOrder(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("user/recharge/Add")
    public Observable<Result<RechargeWay.RecharRule>> getRecharRule(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/recharge/Lists")
    public Observable<Result<RechargeWay.RechargeHistory>> getRechargeHistory(@FieldMap Map<String, Object> params);

    /**
     * Posts to user/recharge/Insert and parses the response data as PayParams from the
     * common.app.pojo package.
     */
    @FormUrlEncoded
    @POST("user/recharge/Insert")
    public Observable<Result<PayParams>> createPayNo(@FieldMap Map<String, Object> params);


}
