/*
 * Shows each coupon's limit_amount_str as one row of a plain list; the list may arrive before or
 * after the view exists, and fill copies it into the adapter. A tap hands the matching QuanBean to
 * the listener and then dismisses.
 */
package com.shop.app.mall.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.shop.app.mall.bean.QuanBean;
import com.whnm.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券: the coupons usable on the order; choosing one tells the listener and closes.
 */
public class YouHuiQuanDialog extends DialogFragment {

    public List<QuanBean> quanList = new ArrayList<>();
    public OnQuanSelectListener listener;
    public ArrayAdapter<String> adapter;

    public static YouHuiQuanDialog newInstance() {
        return new YouHuiQuanDialog();
    }

    /** May come before or after the dialog's view is made. */
    public void setQuanList(List<QuanBean> list) {
        quanList = list;
        // Before onCreateView the adapter is null, so the list is only stored and onCreateView
        // fills it later.
        if (adapter != null) {
            fill();
        }
    }

    public void setOnQuanSelectListener(OnQuanSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_youhuiquan, container, false);
        ListView list = view.findViewById(R.id.quan_list);
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, item, position, id) -> {
            if (listener != null) {
                // Row positions match quanList indexes because fill adds the rows in list order.
                listener.onQuanSelected(quanList.get(position));
            }
            dismiss();
        });
        fill();
        return view;
    }

    public void fill() {
        // Clears first so a second call replaces the rows instead of appending: two calls with 3
        // coupons each leave 3 rows, not 6.
        adapter.clear();
        for (QuanBean bean : quanList) {
            adapter.add(bean.getLimit_amount_str());
        }
        adapter.notifyDataSetChanged();
    }

    public interface OnQuanSelectListener {
        void onQuanSelected(QuanBean bean);
    }
}
