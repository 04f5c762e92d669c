/*
 * Shows the shared me page titled from me_setting; the body stays empty.
 */
package com.app.my.setting;

import com.app.my.MePageActivity;
import com.whnm.app.R;

/**
 * Settings (from the me header).
 */
public class MySettingActivity extends MePageActivity {

    @Override
    public String pageTitle() {
        return getString(R.string.me_setting);
    }
}
