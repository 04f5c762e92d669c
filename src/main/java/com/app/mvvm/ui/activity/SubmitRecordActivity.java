/*
 * Shows a paged list of SubmitRecordBean entries with pull-to-refresh and load-more. refresh and
 * loadMore set page and isRefresh, then request that page. onSuccess reads the mode to clear or
 * append to records, stop the right indicator and toggle the empty view. onError stops both
 * indicators and rolls back a failed load-more page. initView builds the adapter over records and
 * starts with a refresh.
 */
package com.app.mvvm.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.mvvm.adapter.SubmitRecordViewBinder;
import com.app.mvvm.bean.SubmitRecordBean;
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

public class SubmitRecordActivity extends BaseActivity<MYViewModle> {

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

    //提交记录
    public List<SubmitRecordBean> records = new ArrayList<>();

    //是否刷新
    public boolean isRefresh = true;


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_submit_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setTransparent(this);
        lTop.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        // Only the left action does anything, and it closes the screen.
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

        //提交记录列表数据初始化
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The RecyclerView's own size does not follow its content, so item changes need not
        // remeasure it.
        rvList.setHasFixedSize(true);
        adapter = new MultiTypeAdapter();
        // SubmitRecordBean is the only item class in records, so it is the only one registered.
        adapter.register(SubmitRecordBean.class, new SubmitRecordViewBinder());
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
        // Set before the request, so the reply is appended and an empty page can undo the
        // increment.
        isRefresh = false;
        page++;
        getViewModel().getmRespository().getSubmitRecordList(page);
    }

    public void refresh() {
        isRefresh = true;
        // Starting again at 1 makes the next loadMore ask for page 2.
        page = 1;
        getViewModel().getmRespository().getSubmitRecordList(page);
    }

    @Override
    public void onSuccess(String tag, Object obj) {
        if (tag.equals("API_GET_SUBMIT_RECORD")) {
            List<SubmitRecordBean> recordList = (List<SubmitRecordBean>) obj;
            // A refresh replaces the list even when the result is empty; a load-more only appends.
            if (isRefresh) {
                srl.finishRefresh();
                records.clear();
            } else {
                // An empty next page undoes loadMore's page++ and marks the end. For example,
                // asking for page 3 and getting nothing leaves page at 2.
                if(recordList.size() == 0) {
                    page--;
                    srl.finishLoadMoreWithNoMoreData();
                } else {
                    srl.finishLoadMore();
                }
            }
            records.addAll(recordList);
            // The check covers the combined list, so an empty load-more after earlier pages keeps
            // the rows shown.
            if (records.size() == 0) {
                lNoData.setVisibility(View.VISIBLE);
            } else {
                lNoData.setVisibility(View.GONE);
            }
            // records is changed in place after being given to the adapter, so a full notify
            // redraws it.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onError(String tag, String msg) {
        // Both indicators are finished because either request may have failed; a failed next page
        // is asked for again by the next load-more.
        if (!isRefresh) {
            page--;
        }
        srl.finishRefresh();
        srl.finishLoadMore();
        return false;
    }
}
