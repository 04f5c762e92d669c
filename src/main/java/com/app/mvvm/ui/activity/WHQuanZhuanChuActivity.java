/*
 * Lets the user pick one WangHeQuanBean from a list, enter a quantity and a payment password, and
 * submit a transfer. initView fills the read-only mobile field from the user info, sets up the
 * list and requests the config. onSuccess stores that config, fills the list and preselects the
 * first entry. Tapping an entry updates the selectedField, selectedPrice and selectedFee state,
 * which the quantity watcher combines with the config price to show the resulting amount. onClick
 * checks the inputs in order and submits them with selectedField; success under the submit tag
 * shows a toast and closes the screen.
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

import androidx.annotation.Nullable;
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

import lib.base.ui.statusbar.StatusBarUtils;
import lib.base.widget.toast.ToastUtils;
import lib.core.data.text.util.StringUtils;

import me.drakeet.multitype.MultiTypeAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class WHQuanZhuanChuActivity extends BaseActivity<MYViewModle> {

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_w_h_quan_zhuan_chu;
    }

    @BindView(R.id.title_bar)
    public TitleBarView titleBar;
    @BindView(R.id.etMobile)
    public EditText etMobile;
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
    @BindView(R.id.tvShuoMing)
    public TextView tvShuoMing;
    @BindView(R.id.tvQueDing)
    public TextView tvQueDing;
    @BindView(R.id.tvDes)
    public TextView tvDes;
    @BindView(R.id.lTop)
    public LinearLayout lTop;

    /**
     * Backing list for the adapter, refilled in place from the config; each item's choose flag
     * marks the current selection in the list.
     */
    public List<WangHeQuanBean> coupons = new ArrayList<>();

    /**
     * Null until the config request succeeds; until then the quantity watcher shows -- and
     * computes nothing.
     */
    public WHQuanZhuanChuConfigBean config;

    public MultiTypeAdapter adapter;

    /**
     * Field of the selected entry, sent with the submit; onClick refuses to submit while it is
     * empty.
     */
    public String selectedField;
    /**
     * Price of the selected entry as a decimal string, passed to BigDecimal by the quantity
     * watcher; it stays "0" until an entry is selected.
     */
    public String selectedPrice="0";
    public String selectedFee="0";//手续费百分比

    @Override
    public boolean onError(String tag, String errorMsg) {
        return false;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The mobile number comes only from the user's account and cannot be edited; with no
        // account it stays empty, and onClick then blocks submission.
        etMobile.setEnabled(false);
        if (getUserInfo()!=null && getUserInfo().getAccount()!=null){
            etMobile.setText(getUserInfo().getAccount());
        }
        StatusBarUtils.setTransparent(this);
        lTop.setPadding(0, StatusBarUtils.getStatusBarHeight(this),0,0);
        titleBar.setRightTextColor(Color.parseColor("#ffffff"));
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                // The right title action opens the transfer record list.
                startActivity(new Intent(WHQuanZhuanChuActivity.this, WHQuanZhuanChuRecordActivity.class));
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        adapter = new MultiTypeAdapter();
        adapter.register(WangHeQuanBean.class,new WangHeQuanViewBinder(true,new WangHeQuanViewBinder.OnWangHeQuanClickListener() {
            @Override
            public void onItemClick(WangHeQuanBean bean) {
                selectedField = bean.getField();
                selectedPrice = bean.getPrice();
                selectedFee = bean.getTranfer_fu();
                // Only entries whose field equals the tapped entry's field are marked chosen;
                // every other entry is cleared.
                for (int i=0;i<coupons.size();i++){
                    if (coupons.get(i).getField().equals(bean.getField())){
                        coupons.get(i).setChoose(true);
                    }else {
                        coupons.get(i).setChoose(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // Clearing the quantity makes the watcher show -- instead of a figure computed
                // with the previous entry's price and fee.
                etNum.setText("");
            }
        }));
        adapter.setItems(coupons);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setHasFixedSize(true);
        rvList.setAdapter(adapter);
        rvList.setNestedScrollingEnabled(false);
        showLoading();
        getViewModel().getmRespository().getWHQuanZhuanChuConfig();
         /**
         * 转账数量监听
         */
        etNum.addTextChangedListener(new TextWatcher() {
            /**
             * 输入修改前
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             * 输入时
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isEmpty(s.toString())){
                    tvDaoZhangNum.setText("--");
                    return;
                }
                if (config == null){
                    tvDaoZhangNum.setText("--");
                    return;
                }
                // A lone dot becomes "0." with the cursor after it; setText runs this watcher
                // again with the corrected text.
                if (s.toString().trim().equals(".")){
                    s = "0"+s;
                    etNum.setText(s);
                    etNum.setSelection(2);
                }

                // A leading zero not followed by a dot is cut back to just "0", so "05" becomes
                // "0" while "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length()>1){
                    if (!s.toString().substring(1,2).equals(".")){
                        etNum.setText(s.subSequence(0,1));
                        etNum.setSelection(1);
                        return;
                    }
                }
                double price = Double.parseDouble(config.getPrice());
                // A zero config price is skipped, which keeps the division below from dividing by
                // zero; the shown figure then stays unchanged.
                if (price != 0){
                    BigDecimal amount = new BigDecimal(etNum.getText().toString().trim());

                    BigDecimal pricedAmount = amount.multiply(new BigDecimal(selectedPrice));
                    // The fee is a percentage: with selectedFee 5 the factor is (100 - 5) / 100 =
                    // 0.95. Dividing by 100 always gives a terminating result, so no scale is
                    // needed.
                    BigDecimal feeFactor = new BigDecimal(100).subtract(new BigDecimal(selectedFee)).divide(new BigDecimal(100));
                    BigDecimal afterFee = pricedAmount.multiply(feeFactor);
                    BigDecimal ratio = new BigDecimal(config.getPrice());

                    // Rounded half-up to two places. For example, quantity 10, selectedPrice 2,
                    // fee 5 and config price 4 give 10 × 2 = 20, then 20 × 0.95 = 19, then 19 / 4
                    // = 4.75.
                    String daoZhangNum = afterFee.divide(ratio, 2, RoundingMode.HALF_UP).toPlainString();
                    tvDaoZhangNum.setText(daoZhangNum);
                }
            }

            /**
             * 输入后
             */
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onSuccess(String tag, Object data) {
        // The config supplies the ratio text, the optional HTML description and the entry list.
        if (tag.equals("API_GET_WHQUAN_ZHUANCHU_CONFIG")) {
            config = (WHQuanZhuanChuConfigBean) data;
            tvBiLi.setText(config.getPrice());
            if (!StringUtils.isEmpty(config.getDesc())) {
                tvShuoMing.setText(Html.fromHtml(config.getDesc()));
            }
            coupons.clear();
            coupons.addAll(config.getWh_coupon());
            // The first entry is preselected so selectedField, selectedPrice and selectedFee are
            // set without a tap; with an empty list they keep their earlier values.
            if (coupons.size() > 0){
                coupons.get(0).setChoose(true);
                selectedPrice = coupons.get(0).getPrice();
                selectedFee = coupons.get(0).getTranfer_fu();
                selectedField = coupons.get(0).getField();
            }
            adapter.notifyDataSetChanged();
        }else if (tag.equals("API_WHQUAN_ZHUANCHU_SUBMIT")){
            ToastUtils.show("申请已提交");
            finish();
        }
    }

    @OnClick(R.id.tvQueDing)
    public void onClick() {
        // Checks run in order and stop at the first missing input, each with its own toast; the
        // quantity and the password are only checked for being non-blank.
        if (StringUtils.isEmpty(etMobile.getText().toString().trim())) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (StringUtils.isEmpty(selectedField) ) {
            ToastUtils.show("请选择青木券");
            return;
        }
        if (StringUtils.isEmpty(etNum.getText().toString().trim()) ) {
            ToastUtils.show("请输入转出数量");
            return;
        }
        if (StringUtils.isEmpty(etPwd.getText().toString().trim())) {
            ToastUtils.show("请输入支付密码");
            return;
        }

        // The request sends the trimmed mobile, quantity and password together with selectedField;
        // its result arrives in onSuccess under the submit tag.
        showLoading();
        getViewModel().getmRespository().whQuanZhuanChuSubmit(
                etMobile.getText().toString().trim(),
                etNum.getText().toString().trim(),
                etPwd.getText().toString().trim(),
                selectedField
        );

    }
}
