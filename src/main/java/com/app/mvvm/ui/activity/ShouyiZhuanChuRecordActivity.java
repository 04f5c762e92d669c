/*
 * Shows a paged list of ShouYiZhuanChu records with pull-to-refresh and load-more. refresh and
 * loadMore set page and isRefresh, then request that page. onSuccess and onError read isRefresh to
 * choose between replacing and appending to records, and to decide which indicator to stop.
 * Because the mode is one shared field, each callback is treated as the reply to the latest
 * request. initView builds the adapter over records and starts with a refresh.
 */
package com.app.mvvm.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.mvvm.adapter.ShouYiZhuanChuRecordViewBinder;
import com.app.mvvm.bean.ShouYiZhuanChuRecordBean;
import com.app.mvvm.viewmodel.MYViewModle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.shop.app.taobaoke.base.BaseActivity;
import com.whnm.app.R;

import common.app.ui.view.TitleBarView;

import lib.base.ui.statusbar.StatusBarUtils;

import me.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShouyiZhuanChuRecordActivity extends BaseActivity<MYViewModle> {

    @BindView(R.id.title_bar)
    public TitleBarView titleBar;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.ll_no_data)
    public LinearLayout lNoData;
    @BindView(R.id.lTop)
    public LinearLayout lTop;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout srl;

    //适配器
    public MultiTypeAdapter adapter;

    //页数
    public int page = 1;

    //转出记录
    public List<ShouYiZhuanChuRecordBean.ListBean.DataBean> records = new ArrayList<>();

    //是否刷新
    public boolean isRefresh = true;

    @Override
    public int getLayoutId(Bundle saveInstanceState) {
        return R.layout.activity_shouyi_zhuanchu_record;
    }

    @Override
    public boolean onError(String tag, String msg) {
        // Both indicators are stopped because the failed request may have been either kind.
        srl.finishRefresh();
        srl.finishLoadMore();
        // A failed load-more asks for the same page next time.
        if (!isRefresh) {
            page--;
        }
        return false;
    }

    @Override
    public void onSuccess(String tag, Object obj) {
        if (tag.equals("API_SHOUYI_ZHUANCHU_RECORD")) {
            List<ShouYiZhuanChuRecordBean.ListBean.DataBean> recordList = (List<ShouYiZhuanChuRecordBean.ListBean.DataBean>) obj;

            // A refresh replaces the whole list, even with an empty page; a load-more only
            // appends.
            if (isRefresh) {
                srl.finishRefresh();
                records.clear();
            } else {
                // An empty next page undoes the page++ in loadMore and marks the end. For example,
                // page 2 becomes 3 for the request, the reply is empty, and page goes back to 2.
                if (recordList.size() == 0) {
                    page--;
                    srl.finishLoadMoreWithNoMoreData();
                } else {
                    srl.finishLoadMore();
                }
            }

            records.addAll(recordList);

            // The empty view follows the combined list, so an empty load-more after earlier pages
            // keeps the list visible.
            if (records.size() == 0) {
                lNoData.setVisibility(View.VISIBLE);
            } else {
                lNoData.setVisibility(View.GONE);
            }

            // records is changed in place after being given to the adapter in initView, so a full
            // notify redraws the rows.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView(Bundle saveInstanceState) {
        StatusBarUtils.setTransparent(this);
        lTop.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        //转账记录列表数据初始化
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The list's own size does not depend on its items, so RecyclerView can skip measuring
        // itself when they change.
        rvList.setHasFixedSize(true);
        adapter = new MultiTypeAdapter();
        // MultiTypeAdapter needs a binder for every item class it shows, and DataBean is the only
        // class in records.
        adapter.register(ShouYiZhuanChuRecordBean.ListBean.DataBean.class, new ShouYiZhuanChuRecordViewBinder());
        adapter.setItems(records);
        rvList.setAdapter(adapter);

        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        // The first page is fetched in refresh mode, so its reply clears and fills records.
        showLoading();
        refresh();
    }

    public void loadMore() {
        // The mode is set before the request so the reply is appended and an empty page can roll
        // page back.
        isRefresh = false;
        page++;
        getViewModel().getmRespository().getShouYiZhuanChuRecord(page);
    }

    public void refresh() {
        isRefresh = true;
        // Resetting to 1 makes the next loadMore ask for page 2.
        page = 1;
        getViewModel().getmRespository().getShouYiZhuanChuRecord(page);
    }
}
