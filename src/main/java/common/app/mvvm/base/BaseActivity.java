/*
 * Runs screen start-up in a fixed order and supplies shared helpers: toasts, a permission
 * requester, a login check and a loading dialog built on first use. A subclass returns its layout
 * from getLayoutId, finds views in initView and loads data in initData. observeViewModel is the
 * place to subscribe to the view model, because it runs only when one was created and runs before
 * any view or data code.
 */
package common.app.mvvm.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.client.common.ui.util.GenericTypeUtils;
import app.core.AccountManager;
import common.app.ActivityRouter;
import common.app.support.permission.PermissionCallback;
import common.app.support.permission.PermissionRequester;
import common.app.widget.dialog.LoadingDialog;

/**
 * Base of the screens with an optional view model VM (the class's type argument). onCreate runs
 * initParams, sets the layout of getLayoutId, creates VM and calls observeViewModel, then
 * initView(root) and initData; the last steps are skipped when initParams finished the screen.
 */
public abstract class BaseActivity<VM extends ViewModel> extends AppCompatActivity {

    /**
     * Stays null when getGenericClass returns null for this class, so a subclass without a
     * view-model type argument must not read it.
     */
    public VM viewModel;
    public LoadingDialog loadingDialog;
    public PermissionRequester permissionRequester = new PermissionRequester();

    public abstract int getLayoutId(Bundle savedInstanceState);

    public abstract void initView(View view);

    public void initParams() {
    }

    public void initData() {
    }

    public void observeViewModel() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initParams runs before any layout, so it can read the intent and call finish on bad
        // input. The isFinishing check then returns without inflating the layout or creating the
        // view model.
        initParams();
        if (isFinishing()) {
            return;
        }
        // The layout is inflated with no parent, so layout attributes on its root element are not
        // applied; setContentView then gives the root the whole content area.
        View root = LayoutInflater.from(this).inflate(getLayoutId(savedInstanceState), null);
        setContentView(root);
        Class<?> modelClass = GenericTypeUtils.getGenericClass(this, 0);
        if (modelClass != null) {
            // ViewModelProvider scopes the model to this activity, so after a rotation the same
            // instance is handed back instead of a new one.
            viewModel = new ViewModelProvider(this).get((Class<VM>) modelClass);
            observeViewModel();
        }
        initView(root);
        initData();
    }

    public VM getViewModel() {
        return viewModel;
    }

    public void showMessage(int resId) {
        showToast(getString(resId));
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void requestPermission(String[] permissions, PermissionCallback callback) {
        permissionRequester.request(this, permissions, callback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionRequester.onResult(requestCode, permissions, grantResults);
    }

    public boolean isLogin() {
        return AccountManager.getInstance().getAccount() != null;
    }

    /** Opens the sign-in screen. */
    public void startLogin() {
        ActivityRouter.startEmptyContentActivity(this, "com.app.lg4e.ui.fragment.login.LoginFragment");
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "");
        }
        loadingDialog.showLoading();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
    }
}
