/*
 * Lets the user exchange an amount of a chosen coupon through a chosen transfer type. initView
 * wires the title bar, coupon list, amount field and transfer-type spinner, then requests the
 * configuration. onSuccess fills the spinner and coupon list from that configuration and
 * preselects the first entry of each. onClick validates the form and submits the transfer field,
 * password, amount and coupon field. While the user types, the amount is normalised and multiplied
 * by the selected coupon's price to preview the credited amount; a successful submit shows a toast
 * and closes the screen.
 */
package com.app.mvvm.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.mvvm.adapter.WangHeQuanViewBinder;
import com.app.mvvm.bean.WHQuanZhuanChuConfigBean;
import com.app.mvvm.bean.WangHeQuanBean;
import com.app.mvvm.viewmodel.MYViewModle;
import com.shop.app.taobaoke.base.BaseActivity;
import com.whnm.app.R;

import common.app.ui.view.TitleBarView;

import me.drakeet.multitype.MultiTypeAdapter;
import lib.base.ui.statusbar.StatusBarUtils;
import lib.base.widget.toast.ToastUtils;
import lib.core.data.text.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WHQuanDuiHuanActivity extends BaseActivity<MYViewModle> {
    @BindView(R.id.title_bar)
    public TitleBarView titleBar;
    @BindView(R.id.trans_way)
    public Spinner trans_way;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.etNum)
    public EditText etNum;
    @BindView(R.id.tvBiLi)
    public TextView tvBiLi;
    @BindView(R.id.tvDaoZhangNum)
    public TextView tvDaoZhangNum;
    @BindView(R.id.etPwd)
    public EditText etPwd;
    @BindView(R.id.tvQueDing)
    public TextView tvQueDing;
    @BindView(R.id.lTop)
    public LinearLayout lTop;
    /**
     * Backs the coupon RecyclerView; the click handler marks as chosen the items whose field
     * equals couponField.
     */
    public List<WangHeQuanBean> wangHeQuanList = new ArrayList<>();
    public MultiTypeAdapter adapter;
    /**
     * Price of the selected coupon as a decimal string; "0" is a default BigDecimal can parse
     * until a coupon is set.
     */
    public String price = "0";
    /**
     * Stays null until the configuration reply arrives; while it is null, the amount preview shows
     * "--".
     */
    public WHQuanZhuanChuConfigBean config;
    public ArrayAdapter<String> transWayAdapter;
    /**
     * Spinner labels, kept index-aligned with transferTypes so that a spinner position maps to its
     * transfer type.
     */
    public List<String> transWayNames = new ArrayList<>();
    public List<WHQuanZhuanChuConfigBean.TranferWhcouponTypeBean> transferTypes = new ArrayList<>();
    /**
     * transferField and couponField are sent on submit; both start null, and onClick refuses to
     * submit until both are set.
     */
    public String transferField;
    public String couponField;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_w_h_quan_duihuan;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setTransparent(this);
        lTop.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        titleBar.setRightTextColor(Color.parseColor("#ffffff"));
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                // The right title action opens the exchange history screen.
                startActivity(new Intent(WHQuanDuiHuanActivity.this, WHQuanDuiHuanRecordActivity.class));
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

        adapter = new MultiTypeAdapter();
        // Tapping a coupon marks it chosen by field, takes its price for the preview and clears
        // the amount, which resets the preview to "--".
        adapter.register(WangHeQuanBean.class, new WangHeQuanViewBinder(true, new WangHeQuanViewBinder.OnWangHeQuanClickListener() {
            @Override
            public void onItemClick(WangHeQuanBean bean) {
                couponField = bean.getField();
                price = bean.getPrice();
                for (int i = 0; i < wangHeQuanList.size(); i++) {
                    if (wangHeQuanList.get(i).getField().equals(bean.getField())) {
                        wangHeQuanList.get(i).setChoose(true);
                    } else {
                        wangHeQuanList.get(i).setChoose(false);
                    }
                }
                adapter.notifyDataSetChanged();
                etNum.setText("");
            }
        }));
        adapter.setItems(wangHeQuanList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setHasFixedSize(true);
        rvList.setAdapter(adapter);
        // Lets the list scroll together with its parent instead of on its own.
        rvList.setNestedScrollingEnabled(false);
        showLoading();
        // The configuration reply is what fills config, which the amount preview needs.
        getViewModel().getmRespository().getWHQuanZhuanChuConfig();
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
                // A lone "." becomes "0." with the cursor after it; the setText call runs this
                // watcher again with the new text.
                if (s.toString().trim().equals(".")) {
                    s =  "0" + s;
                    etNum.setText(s);
                    etNum.setSelection(2);
                }

                // A leading zero may only be followed by a dot: "05" is cut back to "0" with the
                // cursor at 1, while "0.5" passes.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etNum.setText(s.subSequence(0, 1));
                        etNum.setSelection(1);
                        return;
                    }
                }
                // The preview runs only when the configured rate is non-zero, and multiplies the
                // field text by the selected coupon price. For example, amount "2.5" with price
                // "3" gives "7.5"; toPlainString keeps the result out of exponent notation.
                if (Double.parseDouble(config.getPrice()) != 0) {
                    BigDecimal amount = new BigDecimal(etNum.getText().toString().trim());
                    BigDecimal couponPrice = new BigDecimal(price);
                    String result = amount.multiply(couponPrice).toPlainString();
                    tvDaoZhangNum.setText(result);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        transWayAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item_duihuan, transWayNames);
        transWayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        trans_way.setAdapter(transWayAdapter);
        trans_way.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner positions index transferTypes directly, relying on both lists being
                // filled together in onSuccess.
                transferField = transferTypes.get(position).getField();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public boolean onError(String tag, String errorMsg) {
        return false;
    }

    @Override
    public void onSuccess(String tag, Object data) {
        if (tag.equals("API_GET_WHQUAN_ZHUANCHU_CONFIG")) {
            // Replaces the previous configuration. Transfer types are reloaded only when the list
            // is non-empty, and then the first one becomes the default transferField.
            config = (WHQuanZhuanChuConfigBean) data;
            transferTypes.clear();
            if (config.getTranfer_whcoupon_type() != null && config.getTranfer_whcoupon_type().size() > 0) {
                transferTypes.addAll(config.getTranfer_whcoupon_type());
                transWayNames.clear();
                for (int i = 0; i < config.getTranfer_whcoupon_type().size(); i++) {
                    transWayNames.add(config.getTranfer_whcoupon_type().get(i).getName());
                }
                transferField = config.getTranfer_whcoupon_type().get(0).getField();
                transWayAdapter.notifyDataSetChanged();
            }
            // tvBiLi shows the configured rate as text.
            tvBiLi.setText(config.getPrice());
            wangHeQuanList.clear();
            wangHeQuanList.addAll(config.getWh_coupon());
            // The first coupon is preselected, so couponField and price are set without a tap.
            if (wangHeQuanList.size() > 0) {
                wangHeQuanList.get(0).setChoose(true);
                price = wangHeQuanList.get(0).getPrice();
                couponField = wangHeQuanList.get(0).getField();
            }
            adapter.notifyDataSetChanged();
        } else if (tag.equals("API_WHQ_DUIHUAN_SUBMIT")) {
            ToastUtils.show("提交成功");
            finish();
        }
    }

    @OnClick(R.id.tvQueDing)
    public void onClick() {
        // Checks run in order: transfer type, coupon, amount, password. The first missing value
        // shows its toast, and nothing is sent.
        if (StringUtils.isEmpty(transferField)) {
            ToastUtils.show("请选择兑换类型");
            return;
        }
        if (StringUtils.isEmpty(couponField)) {
            ToastUtils.show("请选择旺禾券");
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

        showLoading();
        // Amount and password are sent trimmed, the same values the checks above tested.
        getViewModel().getmRespository().whqDuiHuanSubmit(transferField, etPwd.getText().toString().trim(),
                etNum.getText().toString().trim(), couponField);
    }

}
