/*
 * Couples a screen to its view model. Both observers dismiss the loading dialog before calling a
 * hook, so a showLoading before a request is closed by either outcome. The helpers read the
 * signed-in account from AccountManager, open the login fragment by class name, and route runtime
 * permission requests and results through a single PermissionRequester.
 */
package com.shop.app.taobaoke.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.shop.app.taobaoke.model.ErrorModel;
import com.shop.app.taobaoke.model.ResponseModel;

import android.text.TextUtils;

import app.client.common.ui.util.GenericTypeUtils;
import app.core.AccountManager;
import app.ui.base.BaseViewModel;
import butterknife.ButterKnife;
import common.app.ActivityRouter;
import common.app.lg4e.entity.Account;
import common.app.support.permission.PermissionCallback;
import common.app.support.permission.PermissionRequester;
import common.app.widget.dialog.LoadingDialog;

/**
 * Base of the screens over one view model, VM (the class's type argument): it inflates
 * getLayoutId, binds the views, creates VM, routes the repository's answers to onSuccess and its
 * errors to onError (a message no hook takes is toasted), then calls initView.
 */
public abstract class BaseActivity<VM extends BaseViewModel> extends SupperActivity {

    /**
     * Null until onCreate obtains it; it is ready by the time initView runs.
     */
    public VM viewModel;
    public LoadingDialog loadingDialog;
    public PermissionRequester permissionRequester = new PermissionRequester();

    public abstract int getLayoutId(Bundle savedInstanceState);

    public void initView(Bundle savedInstanceState) {
    }

    public void onSuccess(String tag, Object data) {
    }

    /** Returns true when the screen handled the error itself. */
    public boolean onError(String tag, String errorMsg) {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or there are no views for it to find.
        setContentView(getLayoutId(savedInstanceState));
        ButterKnife.bind(this);
        // The view-model class comes from this screen's first type argument. ViewModelProvider,
        // keyed on this activity, hands back the same instance after a configuration change.
        viewModel = (VM) new ViewModelProvider(this).get((Class<VM>) GenericTypeUtils.getGenericClass(this, 0));
        viewModel.observeResponse().observe(this, new Observer<ResponseModel>() {
            @Override
            public void onChanged(ResponseModel response) {
                dismissLoading();
                onSuccess(response.tag, response.data);
            }
        });
        viewModel.observeErrorData().observe(this, new Observer<ErrorModel>() {
            @Override
            public void onChanged(ErrorModel error) {
                dismissLoading();
                // The toast appears only when the hook returns false and there is a message; a
                // null message is dropped silently.
                if (!onError(error.tag, error.errorMsg) && error.errorMsg != null) {
                    Toast.makeText(BaseActivity.this, error.errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Runs last, so subclasses can use their bound views and trigger view-model requests whose
        // answers reach the observers.
        initView(savedInstanceState);
    }

    public VM getViewModel() {
        return viewModel;
    }

    public void showLoading() {
        // Created lazily once and reused by every later call.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "");
        }
        loadingDialog.showLoading();
    }

    public void dismissLoading() {
        // The null check lets the observers dismiss on every answer even if showLoading was never
        // called.
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    public FragmentManager getDialogFragmentManager() {
        return getSupportFragmentManager();
    }

    public Account getUserInfo() {
        return AccountManager.getInstance().getAccount();
    }

    /** Whether a user is signed in. */
    public boolean isLogin() {
        Account account = getUserInfo();
        // Signed in means an account exists and its access token is neither null nor empty.
        return account != null && !TextUtils.isEmpty(account.getAccessToken());
    }

    public void goLogin() {
        ActivityRouter.startEmptyContentActivity(this, "com.app.lg4e.ui.fragment.login.LoginFragment");
    }

    public void checkPermissions(String[] permissions, PermissionCallback callback) {
        permissionRequester.request(this, permissions, callback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results so the requester can invoke the callback passed to
        // checkPermissions; without this, the callback is never called.
        permissionRequester.onResult(requestCode, permissions, grantResults);
    }
}
