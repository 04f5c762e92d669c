/*
 * Holds two LiveData outputs and one repository. getUserinfo and addFeedBack each send a request
 * and, on success, set the matching LiveData; refusals and errors go to toasts instead. observe
 * registers observers forever and records how to remove them. onCleared runs those removals, so
 * observers added through observe live exactly as long as this model.
 */
package com.app.my.bugsubmit.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.im.pojo.UserInfo;

import lib.base.widget.toast.ToastUtils;
import shared.core.viewmodel.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The feedback screen's data: the user info (for the support phone) and the submit. Each result is
 * posted to its LiveData on success; a refusal or failed request is told to the user.
 */
public class BugSubmitModel extends BaseViewModel {

    /** The feedback submit: params title, content, images (comma-joined URLs); data is the new id. */
    public static final String ADD_FEEDBACK = "whmy/message/Add";
    public static final String USER_INFO = "user/user/getUserInfo";

    /**
     * Receives whatever data the submit returns, and only on success, so no value here means no
     * successful submit yet.
     */
    public final MutableLiveData<Object> addFeedBackResult = new MutableLiveData<>();
    public final MutableLiveData<UserInfo> getUserInfo = new MutableLiveData<>();
    public HttpDataRepositoryBase repository = new HttpDataRepositoryBase();
    /**
     * Holds one removal for each observe call; all of them run and are cleared together in
     * onCleared.
     */
    public List<Runnable> removals = new ArrayList<>();

    public BugSubmitModel(@NonNull Application application) {
        super(application);
    }

    /** Observes the data while this model lives. */
    public <T> void observe(LiveData<T> data, Observer<T> observer) {
        data.observeForever(observer);
        // The lambda captures this data-and-observer pair, so each removal undoes only its own
        // registration.
        removals.add(() -> data.removeObserver(observer));
    }

    public void getUserinfo() {
        repository.toRequestApi(USER_INFO, new TreeMap<String, String>(), new ApiNetResponse<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo data) {
                getUserInfo.setValue(data);
            }

            @Override
            public void onFaile(String msgcode, UserInfo data, Throwable error) {
                ToastUtils.show(msgcode);
            }
        });
    }

    public void addFeedBack(String note, String title, String images, boolean showLoading) {
        // The parameter order differs from the signature: note becomes content, and title and
        // images keep their names.
        Map<String, String> params = new TreeMap<>();
        params.put("title", title);
        params.put("content", note);
        params.put("images", images);
        repository.toRequestApi(ADD_FEEDBACK, params, new ApiNetResponse<Object>(this, showLoading) {
            @Override
            public void onSuccess(Object data) {
                addFeedBackResult.setValue(data);
            }

            @Override
            public void onFaile(String msgcode, Object data, Throwable error) {
                ToastUtils.show(msgcode);
            }

            @Override
            public void onError(Throwable error) {
                // A failed request shows a fixed network message rather than the error's own text.
                ToastUtils.show("网络异常，请稍后重试");
            }
        });
    }

    @Override
    protected void onCleared() {
        for (Runnable removal : removals) {
            removal.run();
        }
        removals.clear();
    }
}
