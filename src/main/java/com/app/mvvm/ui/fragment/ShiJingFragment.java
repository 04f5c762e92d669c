/*
 * Shows a paged list of JianKongInfoBean items in a RecyclerView inside a pull-to-refresh layout.
 * initData wires the adapter and the refresh listeners, then starts the first load with refresh().
 * refresh and loadMore set page and isRefreshing, then ask the view model's repository for that
 * page. The answer comes back through handleResponse or handleError under the tag
 * API_GET_JIANKONG_LIST. isRefreshing, as left by the most recent request, decides whether the new
 * page replaces or extends list.
 */
package com.app.mvvm.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.mvvm.adapter.JianKongViewBinder;
import com.app.mvvm.bean.JianKongInfoBean;
import com.app.mvvm.viewmodel.MYViewModle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.whnm.app.R;

import me.drakeet.multitype.MultiTypeAdapter;
import app.ui.base.BaseViewModelFragment;

import lib.base.ui.statusbar.StatusBarUtils;
import core.app.view.callback.ViewCallbacks;

import java.util.ArrayList;
import java.util.List;

public class ShiJingFragment
        extends BaseViewModelFragment<MYViewModle>
        implements ViewCallbacks.ViewCallback {

    @BindView(R.id.lTop)
    public LinearLayout lTop;

    @BindView(R.id.rvList)
    public RecyclerView rvList;

    @BindView(R.id.ll_no_data)
    public LinearLayout lNoData;

    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout srl;

    public MultiTypeAdapter adapter;

    /**
     * Page number last requested; it starts at 1 and moves back by one when a load-more returns
     * nothing or fails.
     */
    public int page = 1;

    public List<JianKongInfoBean> list = new ArrayList<>();

    /**
     * True while the latest request came from refresh(); handleResponse and handleError read it to
     * know which kind of request finished.
     */
    public boolean isRefreshing = true;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_shijing;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Pads the header by the status bar height so it is not drawn under the status bar.
        lTop.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setHasFixedSize(true);

        adapter = new MultiTypeAdapter();
        adapter.register(JianKongInfoBean.class, new JianKongViewBinder());
        // The adapter shows list; this class only changes list in place and then calls
        // notifyDataSetChanged, so list keeps one instance.
        adapter.setItems(list);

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

        showLoading();
        refresh();
    }

    @Override
    public void handleResponse(String tag, Object response) {
        if (tag.equals("API_GET_JIANKONG_LIST")) {
            // The cast assumes the repository delivers a List of JianKongInfoBean for this tag.
            List<JianKongInfoBean> newList = (List<JianKongInfoBean>) response;
            if (isRefreshing) {
                srl.finishRefresh();
                // A refresh replaces everything, so the old items are dropped before the new page
                // is added.
                list.clear();
            } else {
                if (newList.size() == 0) {
                    // no further page: step back so the next load asks for it again
                    page--;
                    srl.finishLoadMoreWithNoMoreData();
                } else {
                    srl.finishLoadMore();
                }
            }
            list.addAll(newList);

            // Checked after the merge, so the no-data view shows only when nothing is held at all,
            // for example a refresh that returns an empty page.
            if (list.size() == 0) {
                lNoData.setVisibility(View.VISIBLE);
            } else {
                lNoData.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean handleError(String tag, String code) {

        // Stops whichever indicator is running, because only one of refresh or load-more is
        // active.
        srl.finishRefresh();
        srl.finishLoadMore();
        // The failed page is asked for again by the next load-more.
        if (!isRefreshing) {
            // For example, loadMore asked for page 2 and failed: page drops back to 1, and the
            // next loadMore asks for 2 again.
            page--;
        }

        return false;
    }

    /**
     * Loads the next page.
     */
    public void loadMore() {
        isRefreshing = false;
        page = page + 1;
        getViewModel().getmRespository().getJianKongList(page);
    }

    /**
     * Reloads from the first page.
     */
    public void refresh() {
        isRefreshing = true;
        page = 1;
        getViewModel().getmRespository().getJianKongList(page);
    }
}
