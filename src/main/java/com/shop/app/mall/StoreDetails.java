/*
 * Shows one shop's product counts as text. The shop id from the intent is sent as supply_id to the
 * count request. On success the text lists all products, new products and fans, one per line; on
 * failure it shows the server's message in the same place.
 */
package com.shop.app.mall;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.shop.app.mall.bean.ProductDetailSuppluBean;
import com.whnm.app.R;

import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.ui.view.TitleBarView;
import d.w.a.l.CommodityDetailsViewModel;

import java.util.Map;
import java.util.TreeMap;

/**
 * 店铺: the shop of extra "shopId" with its product counts.
 */
public class StoreDetails extends AppCompatActivity {

    public TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_text);
        TitleBarView titleBar = findViewById(R.id.title_bar);
        titleBar.setText(getString(R.string.shop_store_title));
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        text = findViewById(R.id.shop_text);
        Map<String, Object> params = new TreeMap<>();
        // A missing "shopId" extra is passed on as is; nothing here checks it.
        params.put("supply_id", getIntent().getStringExtra("shopId"));
        // The endpoint path comes from CommodityDetailsViewModel, so this screen and the product
        // detail screen ask the same source.
        new HttpDataRepositoryBase().toRequestApi(CommodityDetailsViewModel.SUPPLY_COUNT, params, new ApiNetResponse<ProductDetailSuppluBean>(this) {
            @Override
            public void onSuccess(ProductDetailSuppluBean data) {
                // Each line joins a label, a space and a count; for example a first line could
                // read like "label 12".
                text.setText(getString(R.string.shop_detail_all_products) + " " + data.getProductNumAll() + "\n"
                        + getString(R.string.shop_detail_new_products) + " " + data.getProductNumNew() + "\n"
                        + getString(R.string.shop_detail_fans) + " " + data.getFavNumSupply());
            }

            @Override
            public void onFaile(String msgcode, ProductDetailSuppluBean data, Throwable error) {
                // On failure the message takes the place of the counts, so the screen never shows
                // both.
                text.setText(msgcode);
            }
        });
    }
}
