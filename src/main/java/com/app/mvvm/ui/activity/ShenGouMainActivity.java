/*
 * Shows the subscription summary and a paged list of the user's records. Two repository requests
 * feed it: config and list. Both answers, plus the renew result, come back through onSuccess and
 * are told apart by tag. The list shares three pieces of state. page is the requested page number.
 * refreshing tells the response whether it answers a first-page load or a next-page load. items is
 * the list the adapter renders. The first load runs from initView, and every later onResume
 * reloads config and first page.
 */
package com.app.mvvm.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.mvvm.adapter.ShenGouRecordViewBinder;
import com.app.mvvm.bean.ShenGouBean;
import com.app.mvvm.bean.ShenGouConfigBean;
import com.app.mvvm.viewmodel.MYViewModle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.shop.app.taobaoke.base.BaseActivity;
import com.whnm.app.R;

import lib.base.ui.statusbar.StatusBarUtils;
import lib.base.widget.toast.ToastUtils;
import me.drakeet.multitype.MultiTypeAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class ShenGouMainActivity extends BaseActivity<MYViewModle> {
    @BindView(R.id.rvList)
    public RecyclerView rvList;

    @BindView(R.id.ll_no_data)
    public LinearLayout lNoData;

    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout srl;

    @BindView(R.id.lTop)
    public LinearLayout lTop;

    @BindView(R.id.tvYiShenGou)
    public TextView tvYiShenGou;

    @BindView(R.id.seekBar)
    public SeekBar seekBar;

    @BindView(R.id.tvRenYangZongE)
    public TextView tvRenYangZongE;

    @BindView(R.id.tvRiLiXi)
    public TextView tvRiLiXi;

    @BindView(R.id.tvMeiLunDay)
    public TextView tvMeiLunDay;

    @BindView(R.id.tvCanYuShenGou)
    public TextView tvCanYuShenGou;

    /**
     * Opens the form screen. When the user returns, onResume reloads the summary and list.
     */
    @OnClick(R.id.tvCanYuShenGou)
    public void onClick() {
        startActivity(new Intent(ShenGouMainActivity.this, ShenGouActivity.class));
    }

    public MultiTypeAdapter adapter;

    /**
     * 1-based. It is raised before a next-page request and lowered again if that page comes back
     * empty or fails.
     */
    public int page = 1;

    /**
     * The adapter keeps this same list through setItems. Responses must change it in place and
     * call notifyDataSetChanged rather than assign a new list.
     */
    public List<ShenGouBean> items = new ArrayList<>();
    /**
     * Set by the two load methods just before each request, and read when the list response
     * arrives to choose between clearing and appending.
     */
    public boolean refreshing = true;

    public void loadNextPage() {
        // The flag is set before the request goes out so the response is handled as an append.
        refreshing = false;
        page++;
        getViewModel().getmRespository().getShengouList(page);
    }

    public void loadFirstPage() {
        refreshing = true;
        page = 1;
        getViewModel().getmRespository().getShengouList(page);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_shen_gou_main;
    }

    /**
     * False during the first onResume, so the load already done in initView is not repeated.
     */
    public boolean hasResumed;

    // Reload on every resume after the first one, since initView already loads the data
    @Override
    public void onResume() {
        super.onResume();
        if (hasResumed) {
            this.getViewModel().getmRespository().getShenGouConfig();
            loadFirstPage();
        }
        hasResumed = true;
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setTransparent(this);
        lTop.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        // Disabled, so the user cannot drag it; it only displays the subscribed percentage.
        seekBar.setEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setHasFixedSize(true);
        adapter = new MultiTypeAdapter();
        adapter.register(ShenGouBean.class,
                new ShenGouRecordViewBinder(new ShenGouRecordViewBinder.ShenGouClickListener() {
                    @Override
                    public void onRenewClick(ShenGouBean bean) {
                        ShenGouMainActivity.this.showLoading();
                        // The id is sent as text by appending it to an empty string. The result
                        // arrives as the renew tag in onSuccess.
                        ShenGouMainActivity.this.getViewModel().getmRespository().shengouXuQi(bean.getId() + "");
                    }
                }));
        adapter.setItems(items);
        rvList.setAdapter(adapter);

        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadFirstPage();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
        this.showLoading();
        // Two requests go out together; each answers with its own tag.
        this.getViewModel().getmRespository().getShenGouConfig();

        loadFirstPage();
    }

    @Override
    public void onSuccess(String tag, Object data) {
        if (tag.equals("API_GET_SHENGOU_CONFIG")) {
            ShenGouConfigBean bean = (ShenGouConfigBean) data;
            tvYiShenGou.setText(bean.getSubscribed() + "/" + bean.getSubscribe_total());
            // A zero total shows a full bar. This branch also keeps the divide below from running
            // with a zero divisor, which BigDecimal rejects with an exception.
            if (new BigDecimal(bean.getSubscribe_total()).compareTo(new BigDecimal("0")) == 0) {
                seekBar.setProgress(100);
            } else {
                // The ratio is rounded to 2 places before scaling, so progress moves in whole
                // percent steps. For example, 37 of 120 gives 0.3083, which rounds half-up to
                // 0.31, and times 100 is 31.
                seekBar.setProgress(
                        new BigDecimal(bean.getSubscribed()).divide(new BigDecimal(bean.getSubscribe_total()), 2,
                                RoundingMode.HALF_UP)
                                .multiply(new BigDecimal("100")).intValue());
            }
            // Once subscribed reaches the total, the join button turns grey and is disabled.
            // Nothing in this class turns it back on.
            if (new BigDecimal(bean.getSubscribed()).compareTo(new BigDecimal(bean.getSubscribe_total())) >= 0) {
                tvCanYuShenGou.setBackgroundResource(R.drawable.r25_gray);
                tvCanYuShenGou.setText("已结束");
                tvCanYuShenGou.setTextColor(Color.parseColor("#ffffff"));
                tvCanYuShenGou.setClickable(false);
                tvCanYuShenGou.setEnabled(false);
            }
            tvRenYangZongE.setText(bean.getDesc());
            tvRiLiXi.setText(bean.getRate() + "%");
            // Rate gets a percent sign; cycle gets a day-unit suffix.
            tvMeiLunDay.setText(bean.getCycle() + "天");
        } else if (tag.equals("API_GET_SHENGOU_LIST")) {
            List<ShenGouBean> pageItems = (List<ShenGouBean>) data;
            // A first-page answer ends the refresh indicator and replaces the list. A next-page
            // answer appends it. If the next page is empty, page goes back one (asking for 3 and
            // getting nothing leaves page at 2) and the footer reports no more data.
            if (refreshing) {
                srl.finishRefresh();
                this.items.clear();
            } else {
                if (pageItems.size() == 0) {
                    page--;
                    srl.finishLoadMoreWithNoMoreData();
                } else {
                    srl.finishLoadMore();
                }
            }
            this.items.addAll(pageItems);
            // The empty-state view depends on the whole list, not the last page, so an empty later
            // page does not show it.
            if (items.size() == 0) {
                lNoData.setVisibility(View.VISIBLE);
            } else {
                lNoData.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        } else if (tag.equals("API_SHENGOU_XUQI")) {
            ToastUtils.show("提交成功");
            // After a renew, both the list and the summary are reloaded from the first page.
            loadFirstPage();
            this.getViewModel().getmRespository().getShenGouConfig();
        }
    }

    @Override
    public boolean onError(String tag, String errorMsg) {
        // A failed page ends its indicator; a failed next page is asked for again next time.
        if ("API_GET_SHENGOU_LIST".equals(tag)) {
            if (refreshing) {
                srl.finishRefresh();
            } else {
                page--;
                srl.finishLoadMore();
            }
        }
        // Returns false for every tag, list or not.
        return false;
    }
}
