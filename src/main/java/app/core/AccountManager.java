/*
 * Keeps the signed-in account in memory and as Gson JSON in a private preferences file. save and
 * logout change both copies together, and getAccount reads the file only while the memory copy is
 * null.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import common.app.lg4e.entity.Account;

import shared.core.account.callback.AccountCallback;

public class AccountManager {


    public static AccountManager instance;
    public static final String PREFS = "account";
    public static final String KEY_ACCOUNT = "account";

    public Account account;

    /**
     * Synchronized so that two threads calling first at the same time cannot create separate
     * managers with separate cached accounts.
     */
    public static synchronized AccountManager getInstance(){
        if(instance == null){
            instance = new AccountManager();
        }
        return instance;
    }



    /**
     * The signed-in account, read from preferences the first time; null when signed out.
     */
    public Account getAccount(){
        if(account == null){
            String json = prefs(AppRuntime.getInstance().getContext()).getString(KEY_ACCOUNT, null);
            if(json != null){
                account = new Gson().fromJson(json, Account.class);
            }
        }
        return account;
    }

    public void  refreshAccount(Account account, AccountCallback callback){
        // Uses the application context from AppRuntime, so this can be called without an activity
        // at hand.
        save(AppRuntime.getInstance().getContext(), account);
    }

    public void login(Context context, Account account){
        save(context, account);
    }


    public void logout(){
        // The memory copy must be cleared as well, or getAccount would keep returning it without
        // reading preferences again.
        account = null;
        prefs(AppRuntime.getInstance().getContext()).edit().remove(KEY_ACCOUNT).apply();
    }

    public void save(Context context, Account account){
        // The memory copy is set at once because apply writes the file asynchronously.
        this.account = account;
        prefs(context).edit().putString(KEY_ACCOUNT, new Gson().toJson(account)).apply();
    }

    public static SharedPreferences prefs(Context context){
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
