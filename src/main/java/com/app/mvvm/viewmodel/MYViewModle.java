/*
 * Binds BaseViewModel to MYRespostory so that screens reach these requests through it.
 */
package com.app.mvvm.viewmodel;

import android.app.Application;

import app.ui.base.BaseViewModel;

public class MYViewModle extends BaseViewModel<MYRespostory> {
    public MYViewModle(Application application) {
        super(application);
    }
}
