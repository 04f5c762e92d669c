/*
 * Form that submits a request with an amount and a payment password. initView shows the loading
 * state and asks the repository for the config. onSuccess dispatches on the response tag: the
 * config fills three text views, and a successful submit shows a toast and closes the screen. The
 * submit button checks that both inputs are non-blank before calling the repository.
 */
package com.app.mvvm.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.mvvm.bean.ShenGouConfigBean;
import com.app.mvvm.viewmodel.MYViewModle;
import com.shop.app.taobaoke.base.BaseActivity;
import com.whnm.app.R;

import lib.base.ui.statusbar.StatusBarUtils;
import lib.base.widget.toast.ToastUtils;
import lib.core.data.text.util.StringUtils;

public class ShenGouActivity extends BaseActivity<MYViewModle> {
    @BindView(R.id.tvShengYuEdu)
    public TextView tvShengYuEdu;

    @BindView(R.id.tvRenGouYuE)
    public TextView tvRenGouYuE;

    @BindView(R.id.etShenGouNum)
    public EditText etShenGouNum;

    @BindView(R.id.etPwd)
    public EditText etPwd;

    @BindView(R.id.tvQueDing)
    public TextView tvQueDing;

    @BindView(R.id.tvDes)
    public TextView tvDes;

    @BindView(R.id.lTop)
    public LinearLayout lTop;

    @OnClick(R.id.tvQueDing)
    public void onClick() {
        // Input is trimmed first, so whitespace alone counts as empty. Only emptiness is checked
        // here, not whether the text is a number.
        if (StringUtils.isEmpty(etShenGouNum.getText().toString().trim())) {
            ToastUtils.show("请输入申购数量");
            return;
        }
        if (StringUtils.isEmpty(etPwd.getText().toString().trim())) {
            ToastUtils.show("请输入支付密码");
            return;
        }
        // The loading state is shown before the request is sent. The same trimmed strings that
        // passed the checks above are passed on.
        this.showLoading();
        this.getViewModel().getmRespository().canyuShenGou(etShenGouNum.getText().toString().trim(), etPwd.getText().toString().trim());
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_shen_gou;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setTransparent(this);
        lTop.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        this.showLoading();
        this.getViewModel().getmRespository().getShenGouConfig();
    }

    @Override
    public void onSuccess(String tag, Object data) {
        // Responses arrive by string tag, so these literals must equal the tags the repository
        // reports for the config and create requests.
        if (tag.equals("API_GET_SHENGOU_CONFIG")) {
            ShenGouConfigBean bean = (ShenGouConfigBean) data;
            tvShengYuEdu.setText(bean.getSurplus());
            tvRenGouYuE.setText(bean.getRen());
            tvDes.setText(bean.getMin_int_desc());
        } else if (tag.equals("API_SHENGOU_CREATE")) {
            ToastUtils.show("提交成功");
            finish();
        }
    }

    @Override
    public boolean onError(String tag, String errorMsg) {
        // Returns false for every tag, including a failed submit.
        return false;
    }
}
