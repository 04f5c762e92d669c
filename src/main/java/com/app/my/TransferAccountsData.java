/*
 * Shows the user's transfer records as a paged list with pull-to-refresh and load-more. All loads
 * go through loadRecords, and its two arguments say which gesture triggered the load. A non-null
 * down means a refresh: it requests page 1 and replaces the list. A non-null up means load more:
 * it appends, and page rolls back when the load brings nothing. With both null, the first load
 * appends whatever page holds. records is shared with the adapter, so it is changed in place and
 * then notified.
 */
package com.app.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.app.model.DataRepository;
import com.app.pojo.TransferFeeBean;
import com.whnm.app.R;

import common.app.base.model.http.bean.Result;
import common.app.mall.BaseActivity;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

import app.core.adapter.transfer.TransferRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class TransferAccountsData extends BaseActivity implements View.OnClickListener {
    /**
     * Backs recordAdapter directly; changes appear once notifyDataSetChanged is called.
     */
    public List<TransferFeeBean.Recode> records = new ArrayList<>();//转账纪录实体
    public DataRepository repository = DataRepository.getInstance();
    public PullToRefreshLayout refreshLayout;
    /**
     * Page numbers start at 1. A refresh asks for page 1, load more raises the page first (and
     * lowers it again when that fails or brings nothing), then it is replaced by the server's
     * current_page whenever a page returns records.
     */
    public int page = 1;
    /**
     * dataView and emptyView are only ever made visible by loadRecords, never hidden again.
     */
    public View dataView = null;
    public View emptyView = null;
    public TitleBarView titleBar;
    public ListView listView;
    public TransferRecordAdapter recordAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_transferaccountsdata);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            extras.getParcelableArrayList("walletItems");
        }
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                loadRecords(pullToRefreshLayout, null);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // page is raised before the request; loadRecords lowers it again when no records
                // come back.
                page++;
                loadRecords(null, pullToRefreshLayout);
            }
        });
        recordAdapter = new TransferRecordAdapter(TransferAccountsData.this, records);
        listView.setAdapter(recordAdapter);
        // The first load passes neither layout, so it appends to the empty list and is the only
        // path that can show the empty view.
        loadRecords(null, null);
    }

    public final void loadRecords(final PullToRefreshLayout down, final PullToRefreshLayout up) {
        // A refresh always asks for page 1, whatever page currently holds.
        repository.getTransferRecords(String.valueOf(down != null ? 1 : page),
                new Result.Callback<TransferFeeBean.TransferRecord>() {
                    @Override
                    public void callback(Result<TransferFeeBean.TransferRecord> result) {
                        if (result != null) {
                            boolean showEmpty = true;
                            if (result.isSuccess()) {
                                TransferFeeBean.TransferRecord transferRecord = result.getData();
                                if (transferRecord != null) {
                                    List<TransferFeeBean.Recode> transferRecords = transferRecord.list.getData();
                                    if (transferRecords != null) {
                                        if (transferRecords.size() > 0) {
                                            // The server's current page replaces the local
                                            // counter, keeping later load-more requests in step
                                            // with what was actually returned.
                                            page = transferRecord.list.getCurrent_page();
                                            if (down != null) {
                                                // Clearing only on refresh replaces the list there,
                                                // while the first load and load more append.
                                                records.clear();
                                            }
                                            records.addAll(transferRecords);
                                            recordAdapter.notifyDataSetChanged();
                                        } else if (up != null) {
                                            // An empty page is asked for again on the next load more.
                                            page--;
                                        }
                                    }
                                }
                            } else {
                                showToast(result.getInfo());
                                // A failed load-more asks for the same page next time.
                                if (up != null) {
                                    page--;
                                }
                            }

                            // Each gesture's animation is finished whatever the outcome, and
                            // either gesture suppresses the empty view.
                            if (down != null) {
                                down.refreshFinish(0);
                                showEmpty = false;
                            }

                            if (up != null) {
                                // After load more, this toast appears only when the whole list is
                                // still empty, not when just the extra page was empty.
                                if (records.size() == 0) {
                                    showToast(getString(R.string.wallet_change_result));
                                }
                                up.loadMoreFinish(0);
                                showEmpty = false;
                            }

                            // The empty view appears only on the first load with no records; every
                            // other case makes the data view visible.
                            if (showEmpty && records.size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                dataView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
        );
    }

    @Override
    public void initView() {
        super.initView();
        titleBar = findViewById(R.id.title_bar);
        refreshLayout = findViewById(R.id.refresh_view);
        listView = findViewById(R.id.list_view);
        emptyView = findViewById(R.id.nodata);
        dataView = findViewById(R.id.data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
