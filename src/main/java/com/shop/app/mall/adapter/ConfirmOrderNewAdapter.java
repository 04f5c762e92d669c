/*
 * Builds one order-preview row per shop, where the inner item rows and the logistics radio buttons
 * are made fresh on every getView. Choices are written straight back into the shop beans: checking
 * a logistics option marks it alone as selected, and note edits go into the shop's desc. The
 * pickup row shows only while the selected logistics id is "4". A tap on it is handed to the
 * listener with the shop's position, so the host can pick a point and then refresh the list.
 */
package com.shop.app.mall.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.shop.app.mall.bean.ConfirmOrderBean_list_products;
import com.shop.app.mall.bean.ConfirmOrderBean_list_products_delivery;
import com.shop.app.mall.bean.ConfirmOrderBean_list_products_product_list;
import com.shop.app.mall.bean.ConfirmOrderBean_list_products_wuliu;
import com.whnm.app.R;

import lib.base.view.listener.OnItemActionListener;

import java.util.List;

/**
 * One row per shop of the order preview: its items, the choice of logistics (self pickup "4"
 * shows the pickup point row, whose tap goes to the listener) and the buyer's note.
 */
public class ConfirmOrderNewAdapter extends BaseAdapter {

    /**
     * The logistics id that means self pickup; it is compared against logis_id with equals.
     */
    public static final String PICKUP = "4";

    public Activity activity;
    /**
     * The adapter holds the caller's list, and its beans are changed in place as the user chooses.
     */
    public List<ConfirmOrderBean_list_products> products;
    public OnItemActionListener listener;

    public ConfirmOrderNewAdapter(Activity activity, List<ConfirmOrderBean_list_products> products) {
        this.activity = activity;
        this.products = products;
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public ConfirmOrderBean_list_products getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Always inflates a new row and ignores convertView, so every listener is bound to this
        // row's views alone.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_confirm_order_shop, parent, false);
        final ConfirmOrderBean_list_products shop = products.get(position);
        // Only the first delivery group of each shop is shown; its items and logistics options
        // fill this row.
        ConfirmOrderBean_list_products_delivery delivery = shop.getDelivery_list().get(0);
        ((TextView) view.findViewById(R.id.shop_name)).setText(shop.getSupply_name());

        LinearLayout items = view.findViewById(R.id.shop_products);
        // Each item gets its own inflated line, added in list order.
        for (ConfirmOrderBean_list_products_product_list item : delivery.getProduct_list()) {
            View row = LayoutInflater.from(activity).inflate(R.layout.item_confirm_order_product, items, false);
            ((TextView) row.findViewById(R.id.order_product_name)).setText(item.getProduct_name());
            ((TextView) row.findViewById(R.id.order_product_spec)).setText(item.getSpec_name());
            ((TextView) row.findViewById(R.id.order_product_price)).setText(item.getSymbol_price() + item.getSell_price());
            ((TextView) row.findViewById(R.id.order_product_num)).setText("×" + item.getTotal_num());
            items.addView(row);
        }

        final TextView pickup = view.findViewById(R.id.shop_pickup);
        // With no pickup point chosen yet, the row prompts for a choice; otherwise it shows the
        // chosen point's name.
        pickup.setText(shop.getZiti() == null ? activity.getString(R.string.shop_pickup_choose)
                : activity.getString(R.string.shop_pickup) + ": " + shop.getZiti().getName());
        pickup.setOnClickListener(v -> {
            if (listener != null) {
                // Only the position is passed; the host must look up the shop itself and set its
                // pickup point.
                listener.onPickupClick(position);
            }
        });
        RadioGroup logis = view.findViewById(R.id.shop_logis);
        final List<ConfirmOrderBean_list_products_wuliu> types = delivery.getLogis_type();
        // A null logistics list simply produces no buttons.
        for (int i = 0; types != null && i < types.size(); i++) {
            final ConfirmOrderBean_list_products_wuliu type = types.get(i);
            RadioButton button = new RadioButton(activity);
            // RadioGroup.check works by view id, so each dynamically added button needs a distinct
            // one.
            button.setId(View.generateViewId());
            button.setText(type.getLogis_name());
            logis.addView(button);
            // The selection comes from the beans, so rebuilding the row restores the user's last
            // choice.
            if (type.isselect()) {
                logis.check(button.getId());
                // The pickup row starts in the layout's own visibility state; it is changed here
                // only when a selected option exists.
                pickup.setVisibility(PICKUP.equals(type.getLogis_id()) ? View.VISIBLE : View.GONE);
            }
            // The listener is attached after the initial check, so restoring the selection does
            // not trigger it.
            button.setOnCheckedChangeListener((b, checked) -> {
                if (checked) {
                    for (ConfirmOrderBean_list_products_wuliu other : types) {
                        // Identity comparison makes the checked option the only one marked
                        // selected, even if two options look the same.
                        other.setIsselect(other == type);
                    }
                    pickup.setVisibility(PICKUP.equals(type.getLogis_id()) ? View.VISIBLE : View.GONE);
                }
            });
        }

        EditText note = view.findViewById(R.id.shop_note);
        // Filled before the watcher is added, so this setText does not write back into desc.
        note.setText(shop.getDesc());
        note.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke is saved to the bean, so the note survives the row being
                // rebuilt.
                shop.setDesc(s.toString());
            }
        });
        return view;
    }
}
