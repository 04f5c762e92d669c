/*
 * Titles the me page from the wallet_title extra. The body is the me_wallet_type format, filled
 * with the wallet_type and type extras in that order.
 */
package com.app.my.wallet.walletdetail;

import com.app.my.MePageActivity;
import com.whnm.app.R;

/**
 * One wallet (a cell of the me wallet grid): extras wallet_title, wallet_type (its field) and type.
 */
public class WalletDetailActivity extends MePageActivity {

    @Override
    public String pageTitle() {
        return getIntent().getStringExtra("wallet_title");
    }

    @Override
    public String pageContent() {
        return getString(R.string.me_wallet_type, getIntent().getStringExtra("wallet_type"), getIntent().getStringExtra("type"));
    }
}
