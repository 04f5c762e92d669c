/*
 * Paged list of RenYangBean orders of one type, passed in as the "type" argument through
 * newInstance. initData reads the type and backs a MultiTypeAdapter with orders. It ties
 * pull-to-refresh to loadFirstPage and load-more to loadNextPage, then loads page 1. Answers come
 * back through handleResponse under API_GET_RENYANG_ORDER_LIST. page and isRefresh, set before
 * each request, decide whether the page replaces or extends the list. Both handleResponse and
 * handleError keep the no-data view in step with whether orders is empty.
 */
package com.app.mvvm.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.mvvm.adapter.RenYangOrderViewBinder;
import com.app.mvvm.bean.RenYangBean;
import com.app.mvvm.viewmodel.MYViewModle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.whnm.app.R;

import app.ui.base.BaseViewModelFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import core.app.view.callback.ViewCallbacks;
import me.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class RenYangOrderFragment extends BaseViewModelFragment<MYViewModle> implements ViewCallbacks.ViewCallback {
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout srl;
    @BindView(R.id.ll_no_data)
    public LinearLayout lNoData;
    /**
     * Read from the arguments in initData and sent unchanged with every page request.
     */
    public int orderType;
    public MultiTypeAdapter adapter;
    public int page = 1;
    public List<RenYangBean> orders = new ArrayList<>();
    public boolean isRefresh = true;

    /**
     * Fragment arguments are kept when the system recreates the fragment, so the type goes through
     * the Bundle instead of a constructor parameter.
     */
    public static RenYangOrderFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        RenYangOrderFragment fragment = new RenYangOrderFragment();
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_renyang_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Needs the fragment built through newInstance; without arguments getArguments() returns
        // null and this line throws.
        orderType = getArguments().getInt("type");
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setHasFixedSize(true);
        adapter = new MultiTypeAdapter();
        adapter.register(RenYangBean.class, new RenYangOrderViewBinder());
        adapter.setItems(orders);
        rvList.setAdapter(adapter);

        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadNextPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadFirstPage();
            }
        });
        showLoading();
        loadFirstPage();
    }

    @Override
    public void handleResponse(String requestCode, Object data) {
        // Any other request code is ignored.
        if (requestCode.equals("API_GET_RENYANG_ORDER_LIST")){
            List<RenYangBean> pageItems = (List<RenYangBean>) data;
            if (isRefresh) {
                srl.finishRefresh();
                orders.clear();
            } else {
                // If page 4 comes back empty, page returns to 3, so the next load-more asks for 4
                // again, and the footer shows no more data.
                if (pageItems.size() == 0) {
                    page--;
                    srl.finishLoadMoreWithNoMoreData();
                } else {
                    srl.finishLoadMore();
                }
            }
            orders.addAll(pageItems);

            // Checked after the append, so an empty first page shows the no-data view.
            if (orders.size() == 0) {
                lNoData.setVisibility(View.VISIBLE);
            } else {
                lNoData.setVisibility(View.GONE);
            }

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean handleError(String requestCode, String error) {
        // On error the list is kept as it was, and the empty view matches what is still shown; a
        // failed next page is asked for again next time.
        if (isRefresh) {
            srl.finishRefresh();
        } else {
            page--;
            srl.finishLoadMore();
        }
        if (orders.size() == 0) {
            lNoData.setVisibility(View.VISIBLE);
        } else {
            lNoData.setVisibility(View.GONE);
        }
        return false;
    }

    /**
     * isRefresh is set before the request so handleResponse appends instead of clearing.
     */
    public void loadNextPage() {
        isRefresh = false;
        page++;
        getViewModel().getmRespository().getRenYangOrderList(page, orderType);
    }

    /**
     * The answer to this request clears orders before appending, so a refresh replaces the whole
     * list.
     */
    public void loadFirstPage() {
        isRefresh = true;
        page = 1;
        getViewModel().getmRespository().getRenYangOrderList(page, orderType);
    }
}
