/*
 * Shows the shared me page titled from me_quick_pay, with the default empty body.
 */
package com.app.my.quickpayrecord;

import com.app.my.MePageActivity;
import com.whnm.app.R;

/**
 * Quick-pay records (from the me entries).
 */
public class QuikPayRecordActivity extends MePageActivity {

    @Override
    public String pageTitle() {
        return getString(R.string.me_quick_pay);
    }
}
