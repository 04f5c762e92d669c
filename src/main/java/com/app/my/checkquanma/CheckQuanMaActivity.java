/*
 * Uses the shared me page with only its own title; the body stays empty because the default
 * pageContent is kept.
 */
package com.app.my.checkquanma;

import com.app.my.MePageActivity;
import com.whnm.app.R;

/**
 * Checking a coupon code (me menu of an offline shop).
 */
public class CheckQuanMaActivity extends MePageActivity {

    @Override
    public String pageTitle() {
        return getString(R.string.me_checkquanma);
    }
}
