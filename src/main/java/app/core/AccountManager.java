package app.core;

import android.content.Context;

import common.app.lg4e.entity.Account;

import shared.core.account.callback.AccountCallback;

public class AccountManager {


    public static AccountManager instance;

    /**
     * Synchronized so that concurrent first calls share one lazily created instance.
     */
    public static synchronized AccountManager getInstance(){
        if(instance == null){
            instance = new AccountManager();
        }
        return instance;
    }



    public void  refreshAccount(Account account, AccountCallback callback){

    }

    public void login(Context context, Account account){

    }


    public void logout(){

    }
}
