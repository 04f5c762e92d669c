/*
 * Lets the user move an amount out: on start it requests a config, then shows a live estimate of
 * the amount received as a number is typed, and finally submits the mobile, amount and password.
 * initView sends the config request and installs the amount watcher. onSuccess stores the config
 * when the config event arrives, and the watcher needs that config before it can compute anything.
 * After the submit event, onSuccess closes the screen. Until the config has arrived, or while the
 * amount is empty, the estimate reads "--". The right title action opens
 * ShouyiZhuanChuRecordActivity.
 */
package com.app.mvvm.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.mvvm.bean.ShouYiZHuanChuConfigBean;
import com.app.mvvm.viewmodel.MYViewModle;
import com.shop.app.taobaoke.base.BaseActivity;
import com.whnm.app.R;

import common.app.ui.view.TitleBarView;

import lib.base.ui.statusbar.StatusBarUtils;
import lib.core.data.text.util.StringUtils;
import lib.base.widget.toast.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ShouYiZhuanChuActivity extends BaseActivity<MYViewModle> {

    @BindView(R.id.title_bar)
    public TitleBarView title_bar;
    @BindView(R.id.lTop)
    public LinearLayout lTop;
    @BindView(R.id.etMobile)
    public EditText etMobile;
    @BindView(R.id.etNum)
    public EditText etNum;
    @BindView(R.id.tvBiLi)
    public TextView tvBiLi;
    @BindView(R.id.etPwd)
    public EditText etPwd;
    @BindView(R.id.tvQueDing)
    public TextView tvQueDing;
    @BindView(R.id.tvDes)
    public TextView tvDes;
    @BindView(R.id.tvDaoZhangNum)
    public TextView tvDaoZhangNum;
    @BindView(R.id.tvShuoMing)
    public TextView tvShuoMing;
    /**
     * Set only in onSuccess from the config response and null before that; the amount watcher
     * checks for null before it reads tranfer_fu and price_exchange.
     */
    public ShouYiZHuanChuConfigBean config;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_shouyi_zhuanchu;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The mobile field cannot be edited, so the number that is checked and submitted is the
        // one onSuccess copied from the config.
        etMobile.setEnabled(false);
        StatusBarUtils.setTransparent(this);
        // The status bar is transparent, so the top padding keeps the content below it.
        lTop.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);

        title_bar.setRightTextColor(Color.parseColor("#ffffff"));

        title_bar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                startActivity(new Intent(ShouYiZhuanChuActivity.this, ShouyiZhuanChuRecordActivity.class));
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

        // The loading indicator goes up before the request; its result comes back through
        // onSuccess under the config event name.
        showLoading();
        getViewModel().getmRespository().getShouYiZhuanChuConfig();

        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isEmpty(s.toString())) {
                    tvDaoZhangNum.setText("--");
                    return;
                }
                if (config == null) {
                    tvDaoZhangNum.setText("--");
                    return;
                }
                //只输入了 . 时前面补 0
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    // This setText runs onTextChanged again with "0."; the cursor is then placed
                    // after the dot so typing continues behind it.
                    etNum.setText(s);
                    etNum.setSelection(2);
                }

                //以 0 开头且后面不是小数点时只保留 0
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    // Only a second character other than a dot trims the text. For example, "05"
                    // becomes "0" with the cursor at the end and no estimate, while "0.5" goes on
                    // to the estimate.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etNum.setText(s.subSequence(0, 1));
                        etNum.setSelection(1);
                        return;
                    }
                }
                //数量按 (100 - tranfer_fu)% 折算后除以兑换价格，保留两位小数
                String num = new BigDecimal(etNum.getText().toString().trim())
                        .multiply((new BigDecimal("100").subtract(new BigDecimal(config.getTranfer_fu())))
                                .divide(new BigDecimal("100")))
                        .divide(new BigDecimal(config.getPrice_exchange()), 2, RoundingMode.HALF_UP).toPlainString();
                // Example: amount 100, tranfer_fu 5 and price_exchange 2 give 100 × (95 / 100) =
                // 95.00, then 95.00 / 2 = 47.50. Dividing by 100 always gives a finite decimal, so
                // only the price division needs a scale, and that result is rounded half-up to two
                // places.
                tvDaoZhangNum.setText(num);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onSuccess(String event, Object obj) {
        // Events are matched by name, and any other event is ignored.
        if (event.equals("API_GET_SHOUYI_ZHUANCHU_CONFIG")) {
            config = (ShouYiZHuanChuConfigBean) obj;
            tvDes.setText(config.getHint_num());
            tvBiLi.setText(config.getPrice_exchange());
            etMobile.setText(config.getMobile());
            // The explanation text is HTML and is set only when it is present, so an empty value
            // leaves the layout's own text in place.
            if (!StringUtils.isEmpty(config.getTakecash_content())) {
                tvShuoMing.setText(Html.fromHtml(config.getTakecash_content()));
            }
        } else if (event.equals("API_SHOUYI_ZHUANCHU_SUBMIT")) {
            ToastUtils.show("申请已提交");
            finish();
        }
    }

    @Override
    public boolean onError(String event, String msg) {
        return false;
    }


    @OnClick(R.id.tvQueDing)
    public void onClick() {
        // Fields are checked in the order mobile, amount, password. The first empty one shows a
        // toast and returns, so nothing is sent.
        if (StringUtils.isEmpty(etMobile.getText().toString().trim())) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (StringUtils.isEmpty(etNum.getText().toString().trim())) {
            ToastUtils.show("请输入转出数量");
            return;
        }
        if (StringUtils.isEmpty(etPwd.getText().toString().trim())) {
            ToastUtils.show("请输入支付密码");
            return;
        }
        // The values are trimmed the same way they were checked; on success, onSuccess shows a
        // toast and finishes the screen.
        showLoading();
        getViewModel().getmRespository().shouyiZhuanChuSubmit(etMobile.getText().toString().trim(),
                etNum.getText().toString().trim(),
                etPwd.getText().toString().trim()
                );
    }
}
