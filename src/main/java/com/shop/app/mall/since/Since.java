/*
 * Lists the shop's pickup points for an order and returns the one tapped. onCreate builds the
 * title bar and a SimpleAdapter over rows, then sends the five order extras to PICKUP_LIST. On
 * success the beans go into points and each is mirrored as a name/address row, so row i always
 * matches points.get(i). A tap returns that bean as the "data" extra with RESULT_OK, and a failure
 * toasts the msgcode.
 */
package com.shop.app.mall.since;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.shop.app.mall.bean.SinceBean;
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
 * 自提点: the pickup points of the shop for the order (extras addrid, peids, nums, suid, duid); a
 * tap returns the point as "data".
 */
public class Since extends AppCompatActivity {

    public static final String PICKUP_LIST = "buyer/pickup/Lists";

    /**
     * Replaced wholesale on each success; the click listener reads this field at tap time, so it
     * always sees the latest list.
     */
    public List<SinceBean> points = new ArrayList<>();
    /**
     * The adapter's backing list, so it is cleared and refilled in place rather than reassigned.
     */
    public List<Map<String, Object>> rows = new ArrayList<>();
    public SimpleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_list);
        TitleBarView titleBar = findViewById(R.id.title_bar);
        titleBar.setText(getString(R.string.shop_pickup_title));
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        ListView list = findViewById(R.id.shop_list);
        adapter = new SimpleAdapter(this, rows, R.layout.item_shop_two_lines,
                new String[]{"name", "address"}, new int[]{R.id.line_title, R.id.line_detail});
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The bean travels inside the result Intent, so SinceBean has to stay Serializable or
            // Parcelable for this putExtra call to compile.
            setResult(RESULT_OK, new Intent().putExtra("data", points.get(position)));
            finish();
        });
        // Each extra is copied under the same key; an absent extra is sent as a null value.
        Map<String, Object> params = new TreeMap<>();
        for (String key : new String[]{"addrid", "peids", "nums", "suid", "duid"}) {
            params.put(key, getIntent().getStringExtra(key));
        }
        new HttpDataRepositoryBase().toRequestApi(PICKUP_LIST, params, new ApiNetResponse<List<SinceBean>>(this) {
            @Override
            public void onSuccess(List<SinceBean> data) {
                // Storing the list before rebuilding rows keeps click positions aligned with the
                // beans once the adapter is notified.
                points = data;
                rows.clear();
                for (SinceBean point : data) {
                    Map<String, Object> row = new HashMap<>();
                    row.put("name", point.getName());
                    row.put("address", point.getAddress());
                    rows.add(row);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFaile(String msgcode, List<SinceBean> data, Throwable error) {
                // Only the msgcode is shown; the data and the error are ignored.
                ToastUtils.show(msgcode);
            }
        });
    }
}
