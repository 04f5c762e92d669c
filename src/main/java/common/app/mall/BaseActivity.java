/*
 * Gives plain screens a fixed start-up order, a shared permission requester and a loading dialog
 * built on first use. setContentLayout must be the call that sets the layout, because it is what
 * triggers initView and then initData; calling setContentView directly skips both.
 */
package common.app.mall;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import common.app.support.permission.PermissionCallback;
import common.app.support.permission.PermissionRequester;
import common.app.widget.dialog.LoadingDialog;

/**
 * Base of the plain screens: a subclass calls setContentLayout from onCreate, which sets the layout
 * and then runs initView and initData.
 */
public class BaseActivity extends AppCompatActivity {

    public LoadingDialog loadingDialog;
    public PermissionRequester permissionRequester = new PermissionRequester();

    /**
     * The order matters: views exist only after setContentView, so initView can find them, and
     * initData runs last so it can fill the views that initView prepared.
     */
    public void setContentLayout(int layoutId) {
        setContentView(layoutId);
        initView();
        initData();
    }

    public void initView() {
    }

    public void initData() {
    }

    /** Whether the screen offers its options; screens that do say so. */
    public boolean isOptionEnabled() {
        return false;
    }

    public void checkPermissions(String[] permissions, PermissionCallback callback) {
        permissionRequester.request(this, permissions, callback);
    }

    /**
     * Every result goes to the requester, which ignores request codes other than its own, so a
     * pending checkPermissions callback is answered from here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionRequester.onResult(requestCode, permissions, grantResults);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The dialog is built once and reused, so repeated calls show the same dialog rather than
     * stacking new ones.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "");
        }
        loadingDialog.showLoading();
    }

    /**
     * Does nothing when showLoading was never called, since the dialog is created only there.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
    }
}
