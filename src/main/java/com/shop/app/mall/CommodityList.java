package com.shop.app.mall;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.shop.app.mall.adapter.ProductDetailsAdapter;
import com.whnm.app.R;

import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.bean.PageData;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.ui.view.TitleBarView;
import shop.mall.module.viewmodel.ProductDetailViewModel;

import java.util.Map;
import java.util.TreeMap;

/**
 * 商品列表 of a shop: extras "uid" (the shop) and "recommend" ("4": new products only).
 */
public class CommodityList extends AppCompatActivity {

    public ProductDetailsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_list);
        TitleBarView titleBar = findViewById(R.id.title_bar);
        titleBar.setText(getString(R.string.shop_detail_all_products));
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
        ((ListView) findViewById(R.id.shop_list)).setAdapter(adapter);
        Map<String, Object> params = new TreeMap<>();
        params.put("supply_id", getIntent().getStringExtra("uid"));
        params.put("recommend", getIntent().getStringExtra("recommend"));
        new HttpDataRepositoryBase().toRequestApi(ProductDetailViewModel.SUPPLY_PRODUCTS, params, new ApiNetResponse<PageData<ProductEntity>>(this) {
            @Override
            public void onSuccess(PageData<ProductEntity> data) {
                adapter.setData(data.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }
}
