/*
 * Sends user, order and wallet requests through the inherited toRequestApi and turns the answers
 * into EventData on a caller's EventLiveData. Three loaders build their own callbacks: each posts
 * a success under a fixed tag with code 1, and a failure or exception under the same tag.
 * getWalletInfo instead passes the caller's callback through unchanged.
 */
package app.wallet;

import com.app.my.beans.MeLogisticsBean;
import com.app.pojo.WalletInfo;

import common.app.base.model.EventData;
import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.im.pojo.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletRepository extends HttpDataRepositoryBase {

    /**
     * Relative path handed to toRequestApi; the other requests write their paths inline.
     */
    public String walletUrl = "user/money/Wallet";


    public static volatile WalletRepository instance;


    /**
     * Double-checked locking: the volatile field lets the unlocked check see a fully built
     * instance. The second check inside the lock stops two threads that both saw null from
     * creating two repositories.
     */
    public static WalletRepository getInstance() {
        if (instance == null) {
            synchronized (WalletRepository.class) {
                if (instance == null) {
                    instance = new WalletRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Results carry the tag "logistics". Success uses code 1. Failures carry the server's info and
     * errors carry the exception message. Successes are cached per tag, so each one replaces the
     * previous one.
     */
    public void loadLogistics(EventLiveData<EventData> eventLiveData){
        toRequestApi("buyer/order/ExpressCur", new HashMap<>(), new ApiNetResponse<List<MeLogisticsBean>>(null) {
            @Override
            public void onFaile(String info, List<MeLogisticsBean> body, Throwable ex) {
                // Both onFaile and onError go through postError, so failures are never added to
                // the success cache.
                eventLiveData.postError(new EventData("logistics", info));
            }

            @Override
            public void onSuccess(List<MeLogisticsBean> result) {
                eventLiveData.postSuccess(new EventData("logistics", 1, result));
            }

            @Override
            public void onError(Throwable throwable) {
                eventLiveData.postError(new EventData("logistics", throwable.getMessage()));
            }
        });
    }


    /**
     * Reports results the same way as loadLogistics, but under the tag "orderinfo". The status
     * string is the only request parameter, sent under "status", and a success carries a list of
     * numbers.
     */
    public void loadOrderStatusCount(EventLiveData<EventData> eventLiveData, String status){
        Map map = new HashMap<>();
        map.put("status", status);
        toRequestApi("buyer/order/GetStatusCount", map, new ApiNetResponse<List<Number>>(null) {
            @Override
            public void onFaile(String info, List<Number> body, Throwable ex) {
                eventLiveData.postError(new EventData("orderinfo", info));
            }

            @Override
            public void onSuccess(List<Number> result) {
                eventLiveData.postSuccess(new EventData("orderinfo", 1, result));
            }

            @Override
            public void onError(Throwable throwable) {
                eventLiveData.postError(new EventData("orderinfo", throwable.getMessage()));
            }
        });
    }


    /**
     * Reports results the same way under the tag "userinfo", with no request parameters and a
     * UserInfo as the success result.
     */
    public void loadUserInfo(EventLiveData<EventData> eventLiveData){
        toRequestApi("user/user/getUserInfo", new HashMap<>(), new ApiNetResponse<UserInfo>(null) {
            @Override
            public void onFaile(String info, UserInfo body, Throwable ex) {
                eventLiveData.postError(new EventData("userinfo", info));
            }

            @Override
            public void onSuccess(UserInfo result) {
                eventLiveData.postSuccess(new EventData("userinfo", 1, result));
            }

            @Override
            public void onError(Throwable throwable) {
                eventLiveData.postError(new EventData("userinfo", throwable.getMessage()));
            }
        });
    }


    /**
     * Nothing is posted here; what reaches a stream depends on the caller's callback, as in
     * MeViewModel.loadWallet.
     */
    public void getWalletInfo(Map params, ApiNetResponse<WalletInfo> responseBase) {
        toRequestApi(walletUrl, params, responseBase);
    }
}
