/*
 * Shows the shared me page titled from me_skill; the body stays empty.
 */
package com.app.my.skill;

import com.app.my.MePageActivity;
import com.whnm.app.R;

/**
 * The user's skills (me menu code mySkill).
 */
public class MySkillActivity extends MePageActivity {

    @Override
    public String pageTitle() {
        return getString(R.string.me_skill);
    }
}
