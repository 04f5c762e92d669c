/*
 * Stores itself as the static instance, then sets up AppRuntime, the saved base URL and the crash
 * handler, in that order, before any activity runs.
 */
package com.app;

import android.app.Application;

import app.core.AccountManager;
import app.core.AppRuntime;
import app.core.CrashHandler;
import common.app.base.model.http.config.HttpMethods;
import common.app.lg4e.entity.Account;

public class App extends Application {

    public static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppRuntime.getInstance().init(this);
        // On first run the saved URL is empty until ApiSettingActivity saves one.
        HttpMethods.setBaseUrl(ApiSettingActivity.getBaseUrl(this));
        CrashHandler.getInstance().init(this);
    }

    public Account getAccount() {
        // The account is fetched from AccountManager on every call, not kept here.
        return AccountManager.getInstance().getAccount();
    }
}
