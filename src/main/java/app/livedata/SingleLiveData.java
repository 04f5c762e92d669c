package app.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 描述 包装观察者的LiveData，待处理的数据只通知一次
 */
public class SingleLiveData<T extends LiveEvent> extends MutableLiveData<T> {
    /**
     * Set only by setPendingValue and cleared by the first wrapper that delivers it. The flag is
     * shared, so other observers then see a non-pending change.
     */
    public boolean pending;
    public boolean observed;

    /**
     * Entries replayed to wrapped observers. HashMap gives no defined replay order.
     */
    public Map<String, Object> values = new HashMap<>();

    public void setPendingValue(T value) {
        pending = true;
        setValue(value);
    }

    @Override
    public void setValue(T value) {
        // A value that is not pending goes to every observer.
        observed = !pending;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, new ObserverWrapper(observer));
        // Cleared after every registration, so the new observer's first dispatch replays the
        // values map instead of the current value.
        observed = false;
    }


    /**
     * A pending value is delivered once, and a value set since the last registration to every
     * observer. Otherwise each map entry is delivered, and nothing at all when the map is empty.
     */
    public class ObserverWrapper<T> implements Observer<T> {
        public Observer<T> observer;

        public ObserverWrapper(Observer<T> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(T t) {
            if (pending) {
                //只通知未处理过的数据
                if (observer != null) {
                    observer.onChanged(t);
                }
                pending = false;
            } else {
                if (observer != null) {
                    if (observed) {
                        observer.onChanged(t);
                    } else {
                        if (values != null && values.size() > 0) {
                            Set<Map.Entry<String,Object>> set = values.entrySet();
                            for (Map.Entry<String,Object> entry : set) {
                                observer.onChanged((T) entry.getValue());
                            }
                        }
                    }
                }
            }
        }
    }
}
