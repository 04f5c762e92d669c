/*
 * Shows the server's cart as a two-line list. onCreateView sets up the title bar, builds a
 * SimpleAdapter over rows, and requests CART_LIST with no parameters. When the answer arrives,
 * each server row gains a derived "line" entry and is copied into rows before the adapter is
 * notified. getIntent opens this fragment on its own inside EmptyContentActivity, which is given
 * the class name.
 */
package com.shop.app.mall.shoppingcart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.fragment.app.Fragment;

import com.whnm.app.R;

import common.app.ActivityRouter;
import common.app.EmptyContentActivity;
import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 购物车: the user's cart as the server holds it.
 */
public class ShoppingCartFragment extends Fragment {

    public static final String CART_LIST = "buyer/cart/Lists";

    /**
     * The SimpleAdapter is built over this exact list object, so it must be changed in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    public List<Map<String, Object>> rows = new ArrayList<>();
    public SimpleAdapter adapter;

    /** The cart, shown alone in the router's empty-content screen. */
    public static Intent getIntent(Activity activity) {
        Intent intent = ActivityRouter.getIntent(activity, EmptyContentActivity.class.getName());
        intent.putExtra(EmptyContentActivity.EXTRA_FRAGMENT, ShoppingCartFragment.class.getName());
        return intent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_shop_list, container, false);
        TitleBarView titleBar = view.findViewById(R.id.title_bar);
        titleBar.setText(getString(R.string.shop_more_cart));
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                requireActivity().finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        // Each row map's "product_name" goes to the title view and the derived "line" goes to the
        // detail view.
        adapter = new SimpleAdapter(requireContext(), rows, R.layout.item_shop_two_lines,
                new String[]{"product_name", "line"}, new int[]{R.id.line_title, R.id.line_detail});
        ((ListView) view.findViewById(R.id.shop_list)).setAdapter(adapter);
        new HttpDataRepositoryBase().toRequestApi(CART_LIST, new TreeMap<>(), new ApiNetResponse<List<Map<String, Object>>>(this) {
            @Override
            public void onSuccess(List<Map<String, Object>> data) {
                // Clearing first means a repeated answer replaces the rows instead of appending to
                // them.
                rows.clear();
                for (Map<String, Object> row : data) {
                    // Builds the detail text: spec_name "Red" with num 2 gives "Red ×2". A missing
                    // key concatenates as "null".
                    row.put("line", row.get("spec_name") + " ×" + row.get("num"));
                    rows.add(row);
                }
                adapter.notifyDataSetChanged();
            }
        });
        return view;
    }
}
