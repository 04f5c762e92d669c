/*
 * Screen that shows one config record and its coupon list, and opens one of four other screens
 * from its buttons. initView pads the header below the status bar, backs a RecyclerView adapter
 * with couponList, shows loading and asks the view model's repository for the config. The answer
 * comes back through onSuccess under the request code API_GET_WHQUAN_ZHUANCHU_CONFIG. That fills
 * the two text views and refills couponList in place before notifying the adapter. Button clicks
 * reach onClick through the binding class, which forwards each tap here.
 */
package com.app.mvvm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.mvvm.adapter.WangHeQuanViewBinder;
import com.app.mvvm.bean.WHQuanZhuanChuConfigBean;
import com.app.mvvm.bean.WangHeQuanBean;
import com.app.mvvm.viewmodel.MYViewModle;
import com.app.my.TransferAccounts;
import com.shop.app.taobaoke.base.BaseActivity;
import com.whnm.app.R;
import lib.base.ui.statusbar.StatusBarUtils;

import me.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class WangHeKaBaoActivity extends BaseActivity<MYViewModle> {

    @BindView(R.id.tvZhuLiZhi)
    public TextView tvZhuLiZhi;
    @BindView(R.id.tvZhuLiZhiDes)
    public TextView tvZhuLiZhiDes;
    @BindView(R.id.lTop)
    public LinearLayout lTop;
    @BindView(R.id.rvList)
    public RecyclerView rvList;

    /**
     * Holds the Intent most recently built in onClick; each click overwrites it with a new one.
     */
    public Intent intent;
    /**
     * Null until the first API_GET_WHQUAN_ZHUANCHU_CONFIG response, then the last config received.
     */
    public WHQuanZhuanChuConfigBean config;
    public MultiTypeAdapter adapter;
    /**
     * The adapter is given this same list instance in initView, so the list is cleared and
     * refilled in place and never reassigned.
     */
    public List<WangHeQuanBean> couponList = new ArrayList<>();

    @OnClick({R.id.rlShouYiZhuanChu, R.id.zhanghuzhuanzhang, R.id.rlWangHeZhuanChu, R.id.rlWHQDuiHuan})
    public void onClick(View view) {
        // Each case starts its screen with a fresh Intent carrying no extras, so the target
        // screens get nothing from this one.
        switch (view.getId()) {
            case R.id.rlShouYiZhuanChu://收益转出
                intent = new Intent(WangHeKaBaoActivity.this, ShouYiZhuanChuActivity.class);
                startActivity(intent);
                break;
            case R.id.zhanghuzhuanzhang:
                intent = new Intent(this, TransferAccounts.class);
                startActivity(intent);
                break;
            case R.id.rlWangHeZhuanChu://WH券转出
                intent = new Intent(this, WHQuanZhuanChuActivity.class);
                startActivity(intent);
                break;
            case R.id.rlWHQDuiHuan://WH券兑换
                intent = new Intent(this, WHQuanDuiHuanActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_wang_he_ka_bao;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setTransparent(this);
        // Top padding equals the status bar height, so lTop's content starts below the bar that
        // setTransparent lets the layout draw under.
        lTop.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        adapter = new MultiTypeAdapter();
        // Only WangHeQuanBean is registered, so couponList may hold only that type or the adapter
        // has no binder for an item.
        adapter.register(WangHeQuanBean.class, new WangHeQuanViewBinder(false));
        adapter.setItems(couponList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setHasFixedSize(true);
        rvList.setAdapter(adapter);

        // The coupon list stays empty until onSuccess receives "API_GET_WHQUAN_ZHUANCHU_CONFIG".
        showLoading();
        getViewModel().getmRespository().getWHQuanZhuanChuConfig();

    }

    @Override
    public void onSuccess(String requestCode, Object data) {
        // Any other request code is ignored, leaving the views and list unchanged.
        if (requestCode.equals("API_GET_WHQUAN_ZHUANCHU_CONFIG")) {
            config = (WHQuanZhuanChuConfigBean) data;
            tvZhuLiZhi.setText(config.getNumber());
            tvZhuLiZhiDes.setText(config.getName());

            // Clearing and refilling keeps the instance the adapter was given;
            // notifyDataSetChanged then redraws every row rather than only the changed ones.
            couponList.clear();
            couponList.addAll(config.getWh_coupon());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onError(String requestCode, String error) {
        // Returns false for every request code and error text and does nothing else, so the list
        // keeps whatever it last showed.
        return false;
    }
}
