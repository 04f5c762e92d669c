/*
 * Shows a pull-to-refresh list of MyTeamBean rows and keeps the paging state for it. initView pads
 * the top for a transparent status bar, fills teamMembers with 50 default items and wires a
 * MultiTypeAdapter with MyTeamViewBinder over that list. It then hooks SmartRefreshLayout so that
 * a refresh resets to page 1 and a load-more advances the page. isRefreshing records which gesture
 * was started last, so onError stops the matching indicator.
 */
package com.app.mvvm.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.mvvm.adapter.MyTeamViewBinder;
import com.app.mvvm.bean.MyTeamBean;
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

public class MyTeamActivity extends BaseActivity<MYViewModle> {
    @BindView(R.id.tvAllUser)
    public TextView tvAllUser;
    @BindView(R.id.tvZhiTuiUser)
    public TextView tvZhiTuiUser;
    @BindView(R.id.tvYouXiaoUser)
    public TextView tvYouXiaoUser;
    @BindView(R.id.tvJianTuiUser)
    public TextView tvJianTuiUser;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.ll_no_data)
    public LinearLayout lNoData;
    public MultiTypeAdapter adapter;

    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout srl;
    @BindView(R.id.lTop)
    public LinearLayout lTop;

    /**
     * Starts at 1; resetToFirstPage sets it back to 1 and each loadNextPage adds 1, so two
     * load-more gestures after a refresh give 3.
     */
    public int pageNumber = 1;
    public List<MyTeamBean> teamMembers = new ArrayList<>();

    /**
     * 当前是不是刷新数据
     */
    public boolean isRefreshing = true;

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_my_team;
    }

    @Override
    public void initView(Bundle bundle) {
        StatusBarUtils.setTransparent(this);
        lTop.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        for (int i = 0; i < 50; i++) {
            teamMembers.add(new MyTeamBean());
        }
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize tells RecyclerView that its own size does not depend on the adapter's
        // contents, so item changes do not resize it.
        rvList.setHasFixedSize(true);
        adapter = new MultiTypeAdapter();
        adapter.register(MyTeamBean.class, new MyTeamViewBinder());
        adapter.setItems(teamMembers);
        rvList.setAdapter(adapter);
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                resetToFirstPage();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadNextPage();
            }
        });
        showLoading();
        resetToFirstPage();
    }

    /**
     * Marks the next result as a load-more and moves to the following page; it changes only these
     * two fields.
     */
    public void loadNextPage() {
        isRefreshing = false;
        this.pageNumber++;
    }

    public void resetToFirstPage() {
        isRefreshing = true;
        this.pageNumber = 1;
    }

    @Override
    public boolean onError(String tag, String msg) {
        // Stops the refresh or load-more animation that matches the last gesture; finishing the
        // wrong one would leave the other indicator running.
        if (isRefreshing) {
            srl.finishRefresh();
        } else {
            srl.finishLoadMore();
        }
        // The empty view shows only when teamMembers is empty; with the 50 items added in initView
        // the size is 50, so the view is hidden.
        if (teamMembers.size() == 0) {
            lNoData.setVisibility(View.VISIBLE);
        } else {
            lNoData.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public void onSuccess(String tag, Object data) {

    }
}
