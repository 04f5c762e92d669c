/*
 * Lets the user pick a delivery address and returns its id to the caller. The list starts empty
 * and is filled when the address request succeeds. Each address becomes a two-field row map for a
 * SimpleAdapter. A tap reads the id from the addresses list at the same position, so that list and
 * rows must stay in the same order.
 */
package com.shop.app.mall;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.shop.app.my.beans.AddressBean;
import com.whnm.app.R;

import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.ui.view.TitleBarView;
import lib.base.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 选择收货地址: the user's addresses (the one of extra "selectAddressID" marked); a tap returns its
 * "id".
 */
public class ChoiceAddress extends AppCompatActivity {

    public static final String ADDRESS_LIST = "buyer/address/Lists";

    /**
     * Parallel to rows: index i in both is the same address, which the tap handler relies on.
     */
    public List<AddressBean> addresses = new ArrayList<>();
    /**
     * The adapter keeps this exact list, so it is cleared and refilled in place rather than
     * replaced.
     */
    public List<Map<String, Object>> rows = new ArrayList<>();
    public SimpleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_list);
        TitleBarView titleBar = findViewById(R.id.title_bar);
        titleBar.setText(getString(R.string.shop_choose_address));
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        // The address id to mark with a tick; it may be absent.
        final String selected = getIntent().getStringExtra("selectAddressID");
        ListView list = findViewById(R.id.shop_list);
        // The keys "title" and "detail" must match the ones each row map is filled with.
        adapter = new SimpleAdapter(this, rows, R.layout.item_shop_two_lines,
                new String[]{"title", "detail"}, new int[]{R.id.line_title, R.id.line_detail});
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Until the request succeeds, addresses is empty and rows is too, so no row can be
            // tapped before this list is filled.
            setResult(RESULT_OK, new Intent().putExtra("id", addresses.get(position).getId()));
            finish();
        });
        new HttpDataRepositoryBase().toRequestApi(ADDRESS_LIST, new TreeMap<>(), new ApiNetResponse<List<AddressBean>>(this) {
            @Override
            public void onSuccess(List<AddressBean> data) {
                // Replaced rather than copied, so it stays aligned with rows as they are rebuilt
                // from the same data.
                addresses = data;
                rows.clear();
                for (AddressBean a : data) {
                    Map<String, Object> row = new HashMap<>();
                    // For example, the selected address gets a title like "✓ name  mobile", and
                    // every other address shows just "name  mobile".
                    row.put("title", (a.getId().equals(selected) ? "✓ " : "") + a.getName() + "  " + a.getMobile());
                    // Joins the five address parts with dashes, in order from province down to the
                    // street detail.
                    row.put("detail", a.getProvince() + "-" + a.getCity() + "-" + a.getCounty() + "-" + a.getTown() + "-" + a.getDetail());
                    rows.add(row);
                }
                // Needed because rows was changed in place behind the adapter's back.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFaile(String msgcode, List<AddressBean> data, Throwable error) {
                // On failure the list stays as it was and only a toast is shown.
                ToastUtils.show(msgcode);
            }
        });
    }
}
