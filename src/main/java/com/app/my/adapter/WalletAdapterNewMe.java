/*
 * Serves the count, the items and the cell views straight from the list reference held in wallets,
 * and uses the position as the id. Cells reuse a recycled view when the AdapterView passes one, so
 * every bind must set both texts.
 */
package com.app.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.pojo.WalletInfo;
import com.whnm.app.R;

import java.util.ArrayList;

/**
 * The me screen's wallet grid: one cell per wallet, its balance over its name. Reads the list it
 * is given, so the caller refills that list and notifies.
 */
public class WalletAdapterNewMe extends BaseAdapter {

    public Context context;
    /**
     * Must not be null, because getCount calls size on it.
     */
    public ArrayList<WalletInfo.Wallet> wallets;

    public WalletAdapterNewMe(Context context, ArrayList<WalletInfo.Wallet> wallets) {
        this.context = context;
        this.wallets = wallets;
    }

    @Override
    public int getCount() {
        return wallets.size();
    }

    @Override
    public Object getItem(int position) {
        return wallets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated only when no recycled view is offered. A recycled view keeps its
        // old text until the two setText calls below replace it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wallet_new_me, parent, false);
        }
        WalletInfo.Wallet wallet = wallets.get(position);
        ((TextView) convertView.findViewById(R.id.wallet_item_amount)).setText(wallet.getAmount());
        ((TextView) convertView.findViewById(R.id.wallet_item_name)).setText(wallet.getName());
        return convertView;
    }
}
