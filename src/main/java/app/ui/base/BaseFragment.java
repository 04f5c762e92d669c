/*
 * Base fragment that inflates the subclass's layout, binds views and then hands off to initView.
 * It tracks creation, visibility and pause state to drive the onVisible, onInvisible and
 * onLazyLoad hooks. The visibility hint can arrive before or after the view exists, so
 * onCreateView and setUserVisibleHint both check viewCreated and visibleToUser together. onResume
 * calls onLazyLoad only once both flags are set, while onPause always reports invisibility.
 * onDetach releases the bindings and the loading dialog, and showLoading and dismissLoading share
 * that single dialog field.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.shop.app.taobaoke.base.SupperActivity;

import common.app.lg4e.entity.Account;

import androidx.fragment.app.Fragment;

import app.core.AccountManager;

import common.app.widget.dialog.LoadingDialog;

public abstract class BaseFragment extends Fragment {


    public View rootView;
    public Unbinder unbinder;
    /**
     * Set from isNeedLogin when the activity is created, and false unless a subclass overrides
     * that method.
     */
    public boolean loginRequired = false;
    public boolean viewCreated = false;
    public boolean visibleToUser = false;
    public boolean paused = false;

    public abstract int getLayoutId(Bundle savedInstanceState);

    public abstract void initView(Bundle savedInstanceState, View contentView);

    public  abstract void  unbindViews();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loginRequired = isNeedLogin();
        if (loginRequired) {
            Account account = AccountManager.getInstance().getAccount();
            if (account != null && !TextUtils.isEmpty(account.getUserName())) {
            }
        }
    }

    public boolean isNeedLogin() {
        return false;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SupperActivity) {
            // Stays null when the host activity is not a SupperActivity.
            activity = (SupperActivity) context;
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(savedInstanceState),null);
        try {
            unbinder = ButterKnife.bind(this, rootView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The flag is set before the hook runs so that a later setUserVisibleHint(true) can call
        // onVisible directly; if the hint was already true, onVisible runs here instead.
        viewCreated = true;
        if (visibleToUser) {
            onVisible();
        } else if (!visibleToUser) {
            onInvisible();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            initView(savedInstanceState, view);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Rethrown after logging, so a failing initView still aborts view creation.
            throw ex;
        }
    }


    @Override
    public void onDetach() {
        // The base unbinder is released first, then the subclass's unbindViews. The loading dialog
        // is dismissed and its reference cleared.
        if(unbinder != null)
            unbinder.unbind();
        super.onDetach();
        unbindViews();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            visibleToUser = true;
        } else {
            visibleToUser = false;
        }
        // onVisible waits until the view exists, but onInvisible fires either way, even before
        // onCreateView.
        if (visibleToUser && viewCreated) {
            onVisible();
        } else if (!visibleToUser) {
            onInvisible();
        }
    }

    public void onInvisible() {


    }

    public void onVisible() {


    }

    public void onLazyLoad() {


    }
    /**
     * loading
     */
    public LoadingDialog loadingDialog;

    public void showLoading() {
        if (loadingDialog == null) {
            // Created lazily and then reused; requireActivity throws if the fragment is not
            // attached.
            loadingDialog = new LoadingDialog(requireActivity(),"");

        }
        // Repeated calls while the dialog is showing do not stack dialogs.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so that the next showLoading builds a fresh dialog.
            loadingDialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        onInvisible();
    }
    public SupperActivity activity;
    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // A fragment whose hint is false when resumed skips onLazyLoad, and a later true hint
        // calls onVisible, not onLazyLoad.
        if (viewCreated && visibleToUser) {
            onLazyLoad();
        }
    }

}
