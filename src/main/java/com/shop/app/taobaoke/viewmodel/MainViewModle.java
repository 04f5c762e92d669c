/*
 * Ties BaseViewModel to its repository type, MainRespostory, and passes the application up
 * unchanged; it adds no behaviour of its own.
 */
package com.shop.app.taobaoke.viewmodel;

import android.app.Application;

import app.ui.base.BaseViewModel;

/**
 * View model of the taobaoke screens, bound to MainRespostory.
 */
public class MainViewModle extends BaseViewModel<MainRespostory> {
    public MainViewModle(Application application) {
        super(application);
    }
}
