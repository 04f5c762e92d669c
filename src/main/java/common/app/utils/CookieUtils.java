/*
 * Builds the cookie from the current account's access token: "" with no account or an empty token,
 * otherwise "device=abc" for the token abc.
 */
package common.app.utils;

import android.text.TextUtils;

import common.app.lg4e.entity.Account;

import app.core.AccountManager;

/**
 * The cookie the app's web pages get: the signed-in user's token as "device", empty when signed
 * out.
 */
public class CookieUtils {

    public static String getCookie() {
        Account account = AccountManager.getInstance().getAccount();
        if (account == null || TextUtils.isEmpty(account.getAccessToken())) {
            return "";
        }
        return "device=" + account.getAccessToken();
    }
}
