/*
 * Gives the screen one EventLiveData and starts loads through WalletRepository. Every result
 * arrives on that same stream and is told apart by its tag: "logistics", "orderinfo", "userinfo"
 * or "wallet".
 */
package app.wallet;

import android.app.Application;

import androidx.annotation.NonNull;

import com.app.pojo.WalletInfo;

import common.app.base.model.EventData;
import common.app.base.model.http.callback.ApiNetResponse;

import shared.core.viewmodel.base.BaseViewModel;

import java.util.TreeMap;

public class MeViewModel extends BaseViewModel {

    public EventLiveData<EventData> liveData = new EventLiveData<>();

    public MeViewModel(@NonNull Application application) {
        super(application);
    }


    public EventLiveData<EventData> getLiveData() {
        return liveData;
    }

    //加载订单消息记录
    public void loadLogistics() {
        WalletRepository.getInstance().loadLogistics(liveData);
    }

    //加载订单状态数量
    public void loadOrderStatusCount(String status){
        WalletRepository.getInstance().loadOrderStatusCount(liveData, status);
    }

    //加载钱包信息
    public void loadWallet() {
        // The callback is built here, unlike in the other loads, and only its onSuccess posts to
        // the stream, tagged "wallet" with code 1. The empty TreeMap sends no request parameters.
        WalletRepository.getInstance().getWalletInfo(new TreeMap<String, Object>(), new ApiNetResponse<WalletInfo>(this, false) {
            @Override
            public void onSuccess(WalletInfo result) {
                liveData.postSuccess(new EventData<WalletInfo>("wallet", 1, result));
            }
        });
    }

    public void getUserinfo() {
        WalletRepository.getInstance().loadUserInfo(liveData);
    }
}
