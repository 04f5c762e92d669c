/*
 * Holds the two LiveBusData channels a view model exposes, one for errors and one for tagged
 * responses, and wraps outgoing payloads into ErrorModel or ResponseModel before posting them. It
 * also collects Rx subscriptions so they can be cancelled together, and builds requests through
 * HttpMethods.
 */
package app.ui.base;

import com.shop.app.taobaoke.model.ErrorModel;
import com.shop.app.taobaoke.model.ResponseModel;
import com.shop.app.taobaoke.viewmodel.LiveBusData;

import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.bean.Request;
import common.app.base.model.http.config.HttpMethods;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 描述：数据仓库
 */

public class ResponseRepository extends HttpDataRepositoryBase {

    public CompositeDisposable mCompositeDisposable;

    public ResponseRepository() {
        super();
    }

    //region: this is error and response rx-bus-headle

    public ErrorModel error;

    public LiveBusData<ErrorModel> errorModel = new LiveBusData<>();

    public LiveBusData<ErrorModel> getErrorModel() {
        return errorModel;
    }

    public LiveBusData<ResponseModel> response = new LiveBusData<>();

    public LiveBusData<ResponseModel> getResponse() {
        return response;
    }

    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            // Created on first use, so callers need not set it up.
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }


    /**
     * 注销所有请求
     */
    public void unDisposable() {
        if (null != mCompositeDisposable) {
            if (!mCompositeDisposable.isDisposed()) {
                // A disposed CompositeDisposable stays disposed and disposes anything added later
                // at once. This field is never replaced, so addDisposable after unDisposable
                // cancels the new subscription immediately.
                mCompositeDisposable.dispose();
            }
        }
    }


    public void sendError(int tag, String errorMsg) {
        error = new ErrorModel(tag, errorMsg);
        // Errors always go out through postSingleData, whereas responses can use either postData
        // or postSingleData.
        getErrorModel().postSingleData(error);
    }

    public void sendError(String tag, String errorMsg, String authorieze) {
        error = new ErrorModel(tag, errorMsg, authorieze);
        getErrorModel().postSingleData(error);
    }


    public void sendError( String tag, String errorMsg) {
        error = new ErrorModel( tag, errorMsg);
        getErrorModel().postSingleData(error);
    }

    public void sendData(String tag, Object data) {

        getResponse().postData(new ResponseModel(tag, data));
    }

    public void sendSingleData(String tag, Object data) {
        getResponse().postSingleData(new ResponseModel(tag, data));

    }

    //endregion


    /***
     * 获取请求接口实例
     */
    public Request getRequest(String[] key, String[] val) {
        return HttpMethods.getInstance().getRequest(key, val);
    }



}
