/*
 * Builds its repository by reflection from the type argument in a subclass declaration. It then
 * exposes the repository's error and response streams and releases the repository when the view
 * model is cleared.
 */
package app.ui.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.shop.app.taobaoke.model.ErrorModel;
import com.shop.app.taobaoke.model.ResponseModel;
import com.shop.app.taobaoke.viewmodel.LiveBusData;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A view model over one repository, R, which it creates from its own type argument.
 */
public class BaseViewModel<R extends ResponseRepository> extends AndroidViewModel {

    public R mRespository;

    public BaseViewModel(@NonNull Application application) {
        super(application);
        // This runs inside the constructor, so an overriding createRepository sees the subclass's
        // fields before they are set.
        mRespository = createRepository();
    }

    @SuppressWarnings("unchecked")
    public R createRepository() {
        Type type = getClass().getGenericSuperclass();
        try {
            if (type instanceof ParameterizedType) {
                // Only a subclass written as extends BaseViewModel<SomeRepository> gives a class
                // here; a raw or type-variable argument falls through to the plain
                // ResponseRepository below.
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    // The repository needs a public no-argument constructor, and any reflection
                    // failure becomes an IllegalStateException.
                    return (R) ((Class<?>) arg).newInstance();
                }
            }
            return (R) new ResponseRepository();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public R getmRespository() {
        return mRespository;
    }

    public LiveBusData<ErrorModel> observeErrorData() {
        return mRespository.getErrorModel();
    }

    public LiveBusData<ResponseModel> observeResponse() {
        return mRespository.getResponse();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // unDisposable is called once, when the owner goes away for good.
        mRespository.unDisposable();
    }
}
