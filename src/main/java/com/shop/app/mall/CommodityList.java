/*
 * Shows a paged product list chosen by the intent extras, with pull down to refresh and pull up
 * for more. load requests one page and, only on success, either replaces the list (page 1) or
 * appends to it, then records that page and whether it was the last. page and noMore are the
 * shared state that onLoadMore reads to decide what to fetch next. Failures only end the pull
 * animations and show a toast, leaving page and the list unchanged.
 */
package com.shop.app.mall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.shop.app.base.fragment.mall.viewmodel.MallHomeViewModel;
import com.shop.app.mall.adapter.ProductDetailsAdapter;
import com.whnm.app.R;

import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.bean.PageData;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;
import lib.base.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 商品列表: the products its extras name, a page at a time (pull up for the next): "keyword" (a
 * search), or a shop's "uid" with "recommend" ("4": new products only). A row opens the product.
 */
public class CommodityList extends AppCompatActivity {

    public ProductDetailsAdapter adapter;
    public PullToRefreshLayout refreshView;
    public List<ProductEntity> products = new ArrayList<>();
    /**
     * The last page loaded successfully; the next pull-up asks for page + 1.
     */
    public int page = 1;
    /**
     * Set from each successful response; while true, pull-up ends at once without a request.
     */
    public boolean noMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_list);
        TitleBarView titleBar = findViewById(R.id.title_bar);
        String keyword = getIntent().getStringExtra("keyword");
        titleBar.setText(TextUtils.isEmpty(keyword) ? getString(R.string.shop_detail_all_products) : keyword);
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        adapter = new ProductDetailsAdapter(this);
        // The adapter gets this same list, so later clear and addAll calls are what it shows.
        adapter.setData(products);
        ListView list = findViewById(R.id.shop_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, CommodityDetailsRenYang.class);
            // The position indexes products directly, which works because the adapter was given
            // that same list.
            intent.putExtra("productId", products.get(position).getProduct_id());
            startActivity(intent);
        });
        refreshView = findViewById(R.id.refresh_view);
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A refresh always restarts from page 1, which clears the list once the answer
                // arrives.
                load(1);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Without this, the load-more spinner would wait for a request that is never sent.
                if (noMore) {
                    refreshView.loadMoreFinish(PullToRefreshLayout.SUCCEED);
                } else {
                    load(page + 1);
                }
            }
        });
        load(1);
    }

    public void load(final int wanted) {
        Map<String, Object> params = new TreeMap<>();
        // Every filter extra is sent even when it is missing; the title at the top is the only
        // place a missing keyword is handled.
        params.put("keyword", getIntent().getStringExtra("keyword"));
        params.put("supply_id", getIntent().getStringExtra("uid"));
        params.put("recommend", getIntent().getStringExtra("recommend"));
        params.put("page", wanted);
        new HttpDataRepositoryBase().toRequestApi(MallHomeViewModel.PRODUCT_LIST, params, new ApiNetResponse<PageData<ProductEntity>>(this) {
            @Override
            public void onSuccess(PageData<ProductEntity> data) {
                // The list is cleared only once page 1 has come back, so a failed refresh keeps
                // the old products on screen.
                if (wanted == 1) {
                    products.clear();
                    refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                } else {
                    refreshView.loadMoreFinish(PullToRefreshLayout.SUCCEED);
                }
                // For example, after pages 1 and 2 a pull-up asks for 3; if that fails, page stays
                // 2 and the next try asks for 3 again.
                page = wanted;
                // Decided by the page object for the page just loaded.
                noMore = data.isLast(page);
                // A page without data still counts as loaded; it just adds nothing.
                if (data.getData() != null) {
                    products.addAll(data.getData());
                }
                // The empty view reflects the whole list, not just this page.
                findViewById(R.id.list_empty).setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFaile(String info, PageData<ProductEntity> body, Throwable error) {
                finishLoading(info);
            }

            @Override
            public void onError(Throwable error) {
                finishLoading(error.getMessage());
            }
        });
    }

    /**
     * Both animations are ended because a failure does not record whether it came from a refresh
     * or a load-more.
     */
    public void finishLoading(String message) {
        refreshView.refreshFinish(1);
        refreshView.loadMoreFinish(1);
        ToastUtils.show(message);
    }
}
