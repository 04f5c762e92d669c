/*
 * Shows the shared me page titled from me_dynamic, with the body left empty.
 */
package com.app.my.dynamic;

import com.app.my.MePageActivity;
import com.whnm.app.R;

/**
 * The user's posts (me menu code friendCircles).
 */
public class MyDynamic extends MePageActivity {

    @Override
    public String pageTitle() {
        return getString(R.string.me_dynamic);
    }
}
