/*
 * Shows the activity_my_she_qu layout with no views bound and no request made; onError returns
 * false and onSuccess ignores every tag.
 */
package com.app.mvvm.ui.activity;

import android.os.Bundle;

import com.app.mvvm.viewmodel.MYViewModle;
import com.shop.app.taobaoke.base.BaseActivity;
import com.whnm.app.R;

public class MySheQuActivity extends BaseActivity<MYViewModle> {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_my_she_qu;
    }

    @Override
    public void initView(Bundle bundle) {

    }

    @Override
    public boolean onError(String tag, String msg) {
        return false;
    }

    @Override
    public void onSuccess(String tag, Object data) {

    }
}
