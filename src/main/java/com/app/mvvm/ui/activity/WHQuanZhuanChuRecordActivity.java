/*
 * Shows a paged list of WHQuanZhuanChuBean records, opened from the title bar of
 * WHQuanZhuanChuActivity, with pull-to-refresh and load-more. initView sets up the list and the
 * refresh layout and starts with refresh(). refresh() and loadNextPage() set the page and the
 * isRefresh flag, then ask the repository for that page. The reply reaches onSuccess under
 * API_GET_WHQUAN_ZHUANCHU_RECORD, or onError, and both rely on isRefresh describing the request
 * that produced it.
 */
package com.app.mvvm.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.mvvm.adapter.WHQuanZhuanChuRecordViewBinder;
import com.app.mvvm.bean.WHQuanZhuanChuBean;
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

public class WHQuanZhuanChuRecordActivity extends BaseActivity<MYViewModle>{

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_whquan_zhuanchu_record;
    }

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

    /**
     * Page of the last request. It is rolled back by one when a load-more fails or comes back
     * empty, so the same page is asked for next time: an empty page 2 sets page back to 1, and the
     * next load-more requests 2 again.
     */
    public int page = 1;
    /**
     * Backing list given to the adapter in initView; it is only cleared and appended, never
     * replaced, so the adapter stays in sync.
     */
    public List<WHQuanZhuanChuBean> items = new ArrayList<>();
    public MultiTypeAdapter adapter;

    /**
     * Records whether the pending request is a refresh (true) or a load-more (false); onSuccess
     * and onError depend on it.
     */
    public boolean isRefresh = true;

    @Override
    public boolean onError(String tag, String errorMsg) {
        srl.finishRefresh();
        srl.finishLoadMore();
        // A failed load-more asks for the same page next time.
        if (!isRefresh) {
            page--;
        }
        return false;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTransparent(this);
        lTop.setPadding(0, StatusBarUtils.getStatusBarHeight(this),0,0);
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setHasFixedSize(true);
        adapter = new MultiTypeAdapter();
        adapter.register(WHQuanZhuanChuBean.class,new WHQuanZhuanChuRecordViewBinder());
        adapter.setItems(items);
        rvList.setAdapter(adapter);
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // The first load goes through refresh(), so it starts at page 1.
        showLoading();
        refresh();
    }

    /**
     * Resets to page 1; existing rows are cleared only when the reply arrives, so they stay
     * visible while the request runs.
     */
    public void refresh() {
        isRefresh = true;
        page = 1;
        getViewModel().getmRespository().getWHQuanZhuanZhuRecord(page);
    }

    public void loadNextPage() {
        isRefresh = false;
        page++;
        getViewModel().getmRespository().getWHQuanZhuanZhuRecord(page);
    }

    @Override
    public void onSuccess(String tag, Object data) {
        // Replies under any other tag are ignored.
        if (tag.equals("API_GET_WHQUAN_ZHUANCHU_RECORD")){
            List<WHQuanZhuanChuBean> list = (List<WHQuanZhuanChuBean>) data;
            // A refresh replaces the list; a load-more adds to its end.
            if (isRefresh){
                srl.finishRefresh();
                items.clear();
            }else {
                // No rows on a load-more means the end is reached: the counter steps back and
                // load-more is switched off.
                if (list.size() == 0){
                    page--;
                    srl.finishLoadMoreWithNoMoreData();
                }else {
                    srl.finishLoadMore();
                }
            }
            items.addAll(list);
            // The empty view follows the merged list, so it shows only when no rows are held at
            // all.
            if (items.size()==0){
                lNoData.setVisibility(View.VISIBLE);
            }else {
                lNoData.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }
    }


}
