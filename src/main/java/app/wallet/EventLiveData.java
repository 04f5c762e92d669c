/*
 * Caches each successful EventData by its tag and replays the cache to observers added later,
 * while errors are delivered once. Every observer is wrapped, and the wrappers share the errored
 * and succeeded flags of the outer object. So whichever of postSuccess, postError or observe last
 * set a flag decides what a dispatch delivers.
 */
package app.wallet;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import android.os.Looper;

import common.app.base.model.EventData;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 描述 按tag缓存成功的数据，新的观察者注册后会收到缓存的数据
 */
public class EventLiveData<T extends EventData> extends MutableLiveData<T> {

    public Map<String, Object> values = new HashMap<>();

    public boolean errored;
    public boolean succeeded;

    public void postSuccess(T value){
        succeeded = true;
        // setValue is only allowed on the main thread. postValue dispatches later on the main
        // thread and may merge with another value posted before then.
        if(isMainThread()){
            setValue(value);
        }else{
            postValue(value);
        }
        // Keyed by tag, so a later success with the same tag replaces the earlier one; replay
        // follows HashMap order, not posting order.
        values.put(value.tag,  value);
    }

    public void postError(T value){
        errored = true;
        if(isMainThread()){
            setValue(value);
        }else{
            postValue(value);
        }

    }

    public boolean isMainThread(){
        return  Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, new ObserverWrapper(observer));
        //新注册的观察者先收到缓存的数据
        succeeded = false;
    }

    public class ObserverWrapper<T> implements Observer<T> {
        public Observer<T> observer;

        public ObserverWrapper(Observer<T> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(T t) {
            // The first wrapper that sees an error clears the flag, so any other wrapper in the
            // same dispatch follows the success or replay rules.
            if (errored) {
                //只通知未处理过的数据
                if (observer != null) {
                    observer.onChanged(t);
                }
                errored = false;
            } else {
                if (observer != null) {
                    if (succeeded) {
                        observer.onChanged(t);
                    } else {
                        // Replay case: for example, cached tags "wallet" and "userinfo" give the
                        // new observer two calls, and the dispatched value itself is not passed.
                        if (values != null && values.size() > 0) {
                            Set<Map.Entry<String, Object>> set = values.entrySet();
                            for (Map.Entry<String, Object> entry : set) {
                                observer.onChanged((T) entry.getValue());
                            }
                        }
                    }
                }
            }
        }
    }
}
