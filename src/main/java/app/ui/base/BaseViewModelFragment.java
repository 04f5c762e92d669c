/*
 * Fragment base that pairs each screen with a view model resolved from the subclass's generic type
 * argument and routes that model's error and response streams to handleError and handleResponse.
 * initView binds views, resolves the view model, attaches observers tied to the view lifecycle and
 * then calls initData. Each observer dismisses the loading dialog before dispatching, and errors a
 * subclass does not claim are shown as a toast. Permission results for request code 1 reach
 * permissionCallback only when every permission was granted.
 */
package app.ui.base;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.client.common.ui.util.GenericTypeUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.shop.app.taobaoke.base.SupperActivity;
import com.shop.app.taobaoke.model.ErrorModel;
import com.shop.app.taobaoke.model.ResponseModel;

import common.app.support.permission.PermissionCallback;
import lib.core.utils.ContextUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @des 带 ViewModel 的 Fragment 基类
 */
public abstract class BaseViewModelFragment<VM extends BaseViewModel> extends BaseFragment {


   /**
    * Created through a ViewModelProvider scoped to this fragment, so the same instance survives
    * configuration changes of that fragment.
    */
   public VM viewModel;

    public View contentView;

    /**
     * Kept separate from the base unbinder and released by unbindViews during onDetach.
     */
    public Unbinder contentUnbinder;

    public SupperActivity hostActivity;


    /**
     * Order matters: views are bound and the view model resolved before observers attach, and
     * initData runs last so subclasses see a ready view model. Any exception is logged and thrown
     * on.
     */
    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        try {
            this.contentView = contentView;
            contentUnbinder = ButterKnife.bind(this, contentView);
            viewModel = getViewModel();
            if (viewModel==null) {
                viewModel=(VM) createViewModel(this, (Class) GenericTypeUtils.getGenericClass(this, 0));
            }
            observeViewModel();
            initData(savedInstanceState);
            ContextUtils.init(requireActivity());
        } catch (Exception ex) {
            Log.v("baseFragment", "initView", ex);
            throw ex;
        }
    }



    @Override
    public void unbindViews() {
        if (contentUnbinder!=null){contentUnbinder.unbind();}
    }

    //region this is base data and register method
    public abstract void initData(Bundle savedInstanceState);

    public VM getViewModel() {
        // Callers always get a ready view model, because initViewModel creates it on first use.
        initViewModel();
        return viewModel;
    }

    public final void initViewModel() {
        if(viewModel==null){
            Class modelClass;
            Type type = getClass().getGenericSuperclass();
            // Only the direct superclass's arguments are read. For HomeFragment extends
            // BaseViewModelFragment<HomeVM> the first argument, HomeVM, is used, but a class
            // extending HomeFragment is not itself parameterized and falls back to BaseViewModel.
            if (type != null && type instanceof ParameterizedType) {
                Type[] types = ((ParameterizedType) type).getActualTypeArguments();
                if (types != null && types.length > 0) {
                    modelClass = (Class<VM>) types[0];
                } else {
                    modelClass = BaseViewModel.class;
                }
            } else {
                modelClass = BaseViewModel.class;
            }
            Log.v("fsfsfsfsfs",isDetached()+"");
            viewModel = (VM) createViewModel(this, modelClass);
        }

    }

    public final void observeViewModel() {
        // getViewLifecycleOwner throws before the view exists, so this must run after
        // onCreateView, which initView guarantees; the observers detach when the view is
        // destroyed.
        getViewModel().observeErrorData().observe(getViewLifecycleOwner(), new Observer<ErrorModel>() {
            @Override
            public void onChanged(ErrorModel errorModel) {
                dismissLoading();
                // handleError returns true when it has dealt with the error. Otherwise a non-null
                // message is toasted unless it contains "SSL" in any case, so "ssl handshake
                // failed" stays silent.
                if (!handleError(errorModel.tag, errorModel.errorMsg)) {

                    if (errorModel.errorMsg != null &&
                            !errorModel.errorMsg.toUpperCase().contains("SSL"))
                        Toast.makeText(requireActivity(), errorModel.errorMsg, Toast.LENGTH_SHORT).show();
                }
            }


        });

        getViewModel().observeResponse().observe(getViewLifecycleOwner(), new Observer<ResponseModel>() {
            @Override
            public void onChanged(ResponseModel o) {
                Log.v("fsefsefsfesf","success---");
         dismissLoading();
         handleResponse(o.tag,o.data);

            }
        });
    }



    /***
     * model 创建
     */
    public VM createViewModel(BaseFragment fragment, Class<VM> modelClass) {
        // The provider returns this fragment's existing instance of modelClass if there is one,
        // and otherwise creates it.
        return new ViewModelProvider(fragment).get(modelClass);
    }

    public abstract void handleResponse(String tag, Object data);

    //处理了error 回调返回true error回调请求未返回true
    public abstract boolean handleError(String tag, String errorMsg);



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // hostActivity stays null when the host is not a SupperActivity.
        if (context instanceof SupperActivity) {
            hostActivity = (SupperActivity) context;

        }
    }







    public PermissionCallback permissionCallback;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled here; other codes reach the superclass alone.
        if (requestCode == 1 && grantResults != null
                && grantResults.length > 0) {
            List<String> deniedPermissions = new ArrayList<String>();
            for (int i = 0; i < grantResults.length; i++) {
                int grantResult = grantResults[i];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    // permissions and grantResults are parallel arrays, so index i names the
                    // permission that was denied.
                    deniedPermissions.add(permissions[i]);
                }
            }
            if (deniedPermissions.isEmpty()) {

                permissionCallback.onGranted();

            }
        }
    }







    @Override
    public void onResume() {
        super.onResume();
    }

    //endregion

}
