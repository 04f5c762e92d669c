/*
 * Lists SiYangBean orders page by page with pull-to-refresh and load-more. refresh and loadMore
 * set page and isRefresh, then request that page. onSuccess and onError use the mode to replace or
 * append records, stop the matching indicator and show the empty view when nothing is loaded.
 * Unlike the two record screens, this one also updates the empty view on error, and it has no
 * title bar listener.
 */
package com.app.mvvm.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.mvvm.adapter.SiYangOrderViewBinder;
import com.app.mvvm.bean.SiYangBean;
import com.app.mvvm.viewmodel.MYViewModle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.shop.app.taobaoke.base.BaseActivity;
import com.whnm.app.R;

import lib.base.ui.statusbar.StatusBarUtils;

import me.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class SiYaoOrderActivity extends BaseActivity<MYViewModle> {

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

    //订单列表
    public List<SiYangBean> records = new ArrayList<>();

    //是否刷新
    public boolean isRefresh = true;


    @Override
    public int getLayoutId(Bundle saveInstanceState) {
        return R.layout.activity_si_yao_order;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle saveInstanceState) {
        StatusBarUtils.setTransparent(this);
        lTop.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);

        //列表数据初始化
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The RecyclerView's own size does not follow its content, so item changes need not
        // remeasure it.
        rvList.setHasFixedSize(true);
        adapter = new MultiTypeAdapter();
        // SiYangBean is the only item class in records, so it is the only one registered.
        adapter.register(SiYangBean.class, new SiYangOrderViewBinder());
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
        getViewModel().getmRespository().getSiYangOrderList(page);
    }

    public void refresh() {
        isRefresh = true;
        // Starting again at 1 makes the next loadMore ask for page 2.
        page = 1;
        getViewModel().getmRespository().getSiYangOrderList(page);
    }

    @Override
    public void onSuccess(String tag, Object obj) {
        if (tag.equals("API_GET_SIYANG_ORDER_LIST")) {
            List<SiYangBean> recordList = (List<SiYangBean>) obj;
            // A refresh replaces the list even with an empty result; a load-more appends to it.
            if (isRefresh) {
                srl.finishRefresh();
                records.clear();
            } else {
                // An empty next page undoes loadMore's page++ and marks the end. For example,
                // asking for page 4 and getting nothing leaves page at 3.
                if (recordList.size() == 0) {
                    page--;
                    srl.finishLoadMoreWithNoMoreData();
                } else {
                    srl.finishLoadMore();
                }
            }
            records.addAll(recordList);
            // The check covers the combined list, so an empty load-more after earlier pages keeps
            // the rows visible.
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
        // Only the indicator for the failed request's kind is stopped.
        if (isRefresh) {
            srl.finishRefresh();
        } else {
            // The failed page is asked for again by the next load-more.
            page--;
            srl.finishLoadMore();
        }

        // Checked again so that a failed first load shows the empty view rather than a blank list.
        if (records.size() == 0) {
            lNoData.setVisibility(View.VISIBLE);
        } else {
            lNoData.setVisibility(View.GONE);
        }
        return false;
    }

}
