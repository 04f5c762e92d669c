/*
 * Shows the shared me page titled from me_my_wallet, with the default empty body.
 */
package com.app.my.wallet;

import com.app.my.MePageActivity;
import com.whnm.app.R;

/**
 * The wallet overview (from the me header).
 */
public class NewWalletActivity extends MePageActivity {

    @Override
    public String pageTitle() {
        return getString(R.string.me_my_wallet);
    }
}
