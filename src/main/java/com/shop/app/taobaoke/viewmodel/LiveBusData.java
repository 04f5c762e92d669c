/*
 * Extends MutableLiveData so every observer is wrapped and deliveries are gated by two shared
 * flags and a tag-keyed map of the latest values. postData sets isSendData and records the value
 * under its tag, and observe clears isSendData. postSingleData sets isFirstSubscribe so the next
 * delivery passes straight through once. Both post methods use setValue on the main thread and
 * postValue elsewhere.
 */
package com.shop.app.taobaoke.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import android.os.Looper;

import com.shop.app.taobaoke.model.BaseReponse;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;
import java.util.Set;

public class LiveBusData<T extends BaseReponse> extends MutableLiveData<T> {
    public boolean isSendData;
    // postData may run on a worker thread while the main thread replays the map in onChanged.
    public Map<String, Object> map = new ConcurrentHashMap<>();

    /**
     * Shared by every wrapper of this instance, so the first wrapper to receive a value after
     * postSingleData clears it for all others.
     */
    public boolean isFirstSubscribe;

    public boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    public class ObserverWrapper<T> implements Observer<T> {
        public Observer<T> observer;

        public ObserverWrapper(Observer<T> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(T t) {
            if (isFirstSubscribe) {
                if (observer != null) {
                    observer.onChanged(t);
                }
                isFirstSubscribe = false;
            } else {
                if (observer != null) {
                    if (isSendData) {
                        observer.onChanged(t);
                    } else {
                        // No postData since the last observe: replay each tag's latest value, in
                        // unspecified order.
                        if (map != null && map.size() > 0) {
                            Set<Map.Entry<String, Object>> set = map.entrySet();
                            for (Map.Entry entry : set) {
                                observer.onChanged((T) entry.getValue());
                            }
                        }
                    }
                }
            }


        }
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, new ObserverWrapper<T>((Observer<T>) observer));
        // Cleared after registering, so later deliveries take the replay path until postData runs
        // again.
        isSendData = false;
    }

    public void postData(T value) {
        isSendData = true;
        if (isMainThread()) {
            setValue(value);
        } else {
            postValue(value);
        }
        // ConcurrentHashMap rejects null keys and values, so a null tag throws
        // NullPointerException here. On the main thread, setValue has already delivered before
        // this put.
        map.put(value.tag, value);//根据tag分发
    }

    public void postSingleData(T value) {
        isFirstSubscribe = true;
        if (isMainThread()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }

}
