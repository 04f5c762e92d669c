/*
 * Shows a searchable, paged list of brands and opens a commodity list for the brand the user taps.
 * Each request goes through the view model's repository, and its result comes back later through
 * onSuccess under the tag "TBK_GET_BRAND_LIST" or through onError. The fields page, keyword and
 * refreshState are shared state: they set what the next request asks for and how a response is
 * applied to the list and to the pull-to-refresh layout.
 */
package com.shop.app.taobaoke.malltab;

import com.whnm.app.R;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.app.taobaoke.base.BaseActivity;
import com.shop.app.taobaoke.commt.adapter.BrandAdapter;
import com.shop.app.taobaoke.malltab.bean.BaseBrandBean;
import com.shop.app.taobaoke.malltab.bean.BrandBean;
import com.shop.app.taobaoke.viewmodel.MainViewModle;

import common.app.ui.view.PullToRefreshLayout;
import lib.base.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandActivity extends BaseActivity<MainViewModle> {
    @BindView(3339)
    public ImageView back;
    @BindView(4204)
    public ImageView seachImg;
    @BindView(4205)
    public EditText seachText;
    @BindView(4207)
    public LinearLayout search;
    @BindView(4237)
    public TextView shopingCar;
    public PullToRefreshLayout refreshLayout;
    public ListView listView;
    public BrandAdapter adapter;
    public View noDataView;

    /**
     * Holds every page loaded so far; item clicks look up the brand by list position here, so it
     * must stay in step with what the adapter shows.
     */
    public List<BrandBean> brandList = new ArrayList<>();

    /**
     * Next page to request: reset to 1 by reloadFirstPage and raised after each successful
     * response, so after the first load it is 2 and a pull-up asks for page 2.
     */
    public int page = 1;

    /**
     * Set only by the pull gestures and never reset, so later search reloads still finish
     * whichever gesture came last.
     */
    public int refreshState = 0;// 1 下拉刷新, 2 上拉加载

    public String keyword = "";

    /**
     * Resetting to page 1 makes onSuccess clear the list, so the response replaces the old
     * results.
     */
    public void reloadFirstPage() {
        page = 1;
        loadBrands();
    }

    /**
     * Fires the request for the current page and keyword; the result arrives in onSuccess or
     * onError, not here.
     */
    public final void loadBrands() {
        showLoading();
        getViewModel().getmRespository().getBrandList(page, keyword);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_brand_tbk;
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({3339, 4204, 4237})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.seach_img || id == R.id.shoping_car) {
            keyword = seachText.getText().toString();
            if (keyword == null) {
                keyword = "";
            }
            reloadFirstPage();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        refreshLayout = findViewById(R.id.refresh_view);
        listView = findViewById(R.id.list_view);
        adapter = new BrandAdapter(this);
        noDataView = findViewById(R.id.nodata);
        listView.setAdapter(adapter);
        refreshLayout
                .setOnRefreshListener(
                        new PullToRefreshLayout.OnRefreshListener() {
                            @Override
                            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                                refreshState = 1;
                                reloadFirstPage();
                            }

                            @Override
                            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                                // The page is not reset here; the request uses the counter the
                                // last success already advanced.
                                refreshState = 2;
                                loadBrands();
                            }
                        });
        listView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            AdapterView<?> parent, View itemView, int position, long itemId) {
                        Intent intent = new Intent(BrandActivity.this, CommodityListTbk.class);
                        intent.putExtra("fromActivity", "brand");
                        // The brand id is turned into a string by concatenation before it is
                        // passed to the next screen.
                        intent.putExtra("brandId", "" + brandList.get(position).getBrand_id());
                        startActivity(intent);
                    }
                });
        // The first load runs with refreshState 0, so neither the refresh nor the load-more
        // indicator is finished.
        reloadFirstPage();
    }

    @Override
    public void onSuccess(String tag, Object obj) {
        if (tag.equals("TBK_GET_BRAND_LIST")) {
            BaseBrandBean brandPage = (BaseBrandBean) obj;
            if (page == 1) {
                brandList.clear();
            }
            // A later page that comes back empty only shows a toast; the page counter is still
            // raised below.
            if (page > 1 && (brandPage.getData() == null || brandPage.getData().size() < 1)) {
                ToastUtils.show(getString(R.string.tbkmal_string_60));
            }
            if (brandPage.getData() != null) {
                brandList.addAll(brandPage.getData());
            }
            // The empty view replaces the list only when no brands are loaded at all.
            if (brandList == null || brandList.size() < 1) {
                noDataView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            } else {
                noDataView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }
            // A 0 here marks success, where onError passes 1.
            if (refreshState == 1) {
                refreshLayout.refreshFinish(0);
            } else if (refreshState == 2) {
                refreshLayout.loadMoreFinish(0);
            }
            adapter.setData(brandList);
            adapter.notifyDataSetChanged();
            page++;
        }
    }

    @Override
    public boolean onError(String tag, String message) {
        // The page is not changed on error, so the next pull asks for the same page again.
        if (refreshState == 1) {
            refreshLayout.refreshFinish(1);
        } else if (refreshState == 2) {
            refreshLayout.loadMoreFinish(1);
        }
        return false;
    }
}
