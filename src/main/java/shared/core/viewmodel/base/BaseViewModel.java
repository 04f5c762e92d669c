/*
 * Lets subclasses observe LiveData without a lifecycle owner. The observers are kept in a list and
 * removed when the view model is cleared.
 */
package shared.core.viewmodel.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public class BaseViewModel extends AndroidViewModel {

    /** The observers added through observe, removed when the view model is cleared. */
    public List<Object[]> observers = new ArrayList<>();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /** Observes data until this view model is cleared (with its screen). */
    public <T> void observe(LiveData<T> data, Observer<T> observer) {
        // observeForever is not tied to any lifecycle, so without the removal in onCleared the
        // observer would outlive the view model. Adding the same observer twice records it twice.
        data.observeForever(observer);
        observers.add(new Object[]{data, observer});
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCleared() {
        super.onCleared();
        // observe stores each pair with matching types, so the raw casts recover the same LiveData
        // and Observer.
        for (Object[] o : observers) {
            ((LiveData<Object>) o[0]).removeObserver((Observer<Object>) o[1]);
        }
        observers.clear();
    }
}
