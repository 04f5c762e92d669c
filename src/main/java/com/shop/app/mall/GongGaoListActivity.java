/*
 * Shows the notice list. It builds the list around an empty adapter, shows loading and asks the
 * view model's repository for the notices. The base activity then delivers tagged results to
 * onSuccess, which refills the list only for the "API_NOTICE" tag.
 */
package com.shop.app.mall;

import android.os.Bundle;
import android.widget.ListView;

import com.app.mvvm.viewmodel.MYViewModle;
import com.shop.app.taobaoke.base.BaseActivity;
import com.shop.app.taobaoke.malltab.adapter.GongGaoListAdapter;
import com.whnm.app.R;

import java.util.ArrayList;
import java.util.List;

import common.app.base.fragment.mall.model.NoticeBean;
import common.app.ui.view.TitleBarView;

/**
 * The notice list the home notice bar opens.
 */
public class GongGaoListActivity extends BaseActivity<MYViewModle> {

    /**
     * The adapter holds this same list, so it is refilled in place.
     */
    public List<NoticeBean.DataBean> notices = new ArrayList<>();
    public GongGaoListAdapter adapter;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_gong_gao_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TitleBarView) findViewById(R.id.title_bar)).setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        adapter = new GongGaoListAdapter(this, notices);
        ((ListView) findViewById(R.id.gonggao_list)).setAdapter(adapter);
        // Shows loading first, then starts the notice request, whose result comes back through
        // onSuccess.
        showLoading();
        getViewModel().getmRespository().getNotice();
    }

    @Override
    public void onSuccess(String tag, Object data) {
        // Results with any other tag are ignored.
        if (tag.equals("API_NOTICE")) {
            notices.clear();
            // The cast assumes the "API_NOTICE" result is a list of notice items.
            notices.addAll((List<NoticeBean.DataBean>) data);
            adapter.notifyDataSetChanged();
        }
    }
}
