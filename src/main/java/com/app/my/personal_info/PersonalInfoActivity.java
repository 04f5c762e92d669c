/*
 * Fills the me page with the account's user name, and adds the email on a second line when one is
 * set.
 */
package com.app.my.personal_info;

import com.app.my.MePageActivity;
import com.whnm.app.R;

import app.core.AccountManager;
import common.app.lg4e.entity.Account;

/**
 * The signed-in user's details (from the me header).
 */
public class PersonalInfoActivity extends MePageActivity {

    @Override
    public String pageTitle() {
        return getString(R.string.me_personal_info);
    }

    @Override
    public String pageContent() {
        Account account = AccountManager.getInstance().getAccount();
        // With no account the body is empty; an account without an email shows the name alone.
        return account == null ? "" : account.getUserName() + (account.email == null ? "" : "\n" + account.email);
    }
}
