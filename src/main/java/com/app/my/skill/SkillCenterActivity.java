/*
 * Shows the shared me page titled from me_skill_center, with the default empty body.
 */
package com.app.my.skill;

import com.app.my.MePageActivity;
import com.whnm.app.R;

/**
 * The skill exchange (me menu code exchangeSkill).
 */
public class SkillCenterActivity extends MePageActivity {

    @Override
    public String pageTitle() {
        return getString(R.string.me_skill_center);
    }
}
