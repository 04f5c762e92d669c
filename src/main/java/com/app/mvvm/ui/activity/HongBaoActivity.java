/*
 * Loads a config when the screen opens and lets the user claim through the tvLingQu view. initView
 * sets the title only when the "title" extra is present, makes the status bar transparent and pads
 * lTop by its height, then requests the config. onSuccess fills tvJinE and tvLeiJiDes from the
 * API_GET_HONGBAO_CONFIG result. A click requests getHongBao, and a successful API_GET_HONGBAO
 * response shows GetHongBaoDialog, whose close finishes the activity.
 */
package com.app.mvvm.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.mvvm.bean.HongBaoConfigBean;
import com.app.mvvm.viewmodel.MYViewModle;
import com.shop.app.mall.dialog.GetHongBaoDialog;
import com.shop.app.taobaoke.base.BaseActivity;
import com.whnm.app.R;

import lib.base.ui.statusbar.StatusBarUtils;
import common.app.ui.view.TitleBarView;

public class HongBaoActivity extends BaseActivity<MYViewModle> {
    @BindView(R.id.title_bar)
    public TitleBarView titleBar;
    @BindView(R.id.tvDes)
    public TextView tvDes;
    @BindView(R.id.tvJinE)
    public TextView tvJinE;
    @BindView(R.id.tvLingQu)
    public TextView tvLingQu;
    @BindView(R.id.tvLeiJiDes)
    public TextView tvLeiJiDes;
    @BindView(R.id.lTop)
    public LinearLayout lTop;

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_hong_bao;
    }

    @Override
    public void initView(Bundle bundle) {

        if(getIntent() != null && getIntent().getStringExtra("title")!=null)
            titleBar.setText(getIntent().getStringExtra("title"));
        StatusBarUtils.setTransparent(this);
        // The top padding equals the status bar height, so content in lTop is not drawn under the
        // now transparent bar.
        lTop.setPadding(0,StatusBarUtils.getStatusBarHeight(this),0,0);
        showLoading();
        getViewModel().getmRespository().getHongBaoConfig();
    }

    @Override
    public boolean onError(String tag, String msg) {
        return false;
    }

    @Override
    public void onSuccess(String tag, Object data) {
        if (tag.equals("API_GET_HONGBAO_CONFIG")) {
            HongBaoConfigBean bean = (HongBaoConfigBean) data;
            tvJinE.setText(bean.getNumber());
            // The cumulative amount is appended to a fixed label as returned, with no number
            // formatting.
            tvLeiJiDes.setText("累计已获得红包金额" + bean.getLj_number());
        }else if (tag.equals("API_GET_HONGBAO")) {
            GetHongBaoDialog dialog = GetHongBaoDialog.newInstance();
            dialog.setOnCloseListener(new GetHongBaoDialog.OnCloseListener() {
                @Override
                public void onClose() {
                    // Closing the dialog ends the screen, so each successful claim is followed by
                    // leaving this activity.
                    finish();
                }
            });
            dialog.showDialog(HongBaoActivity.this.getDialogFragmentManager(),"hongbao");
        }
    }

    @OnClick(R.id.tvLingQu)
    public void onClick() {
        // Each click shows loading and sends a new request, and the result comes back through
        // onSuccess under API_GET_HONGBAO.
        showLoading();
        getViewModel().getmRespository().getHongBao();
    }
}
