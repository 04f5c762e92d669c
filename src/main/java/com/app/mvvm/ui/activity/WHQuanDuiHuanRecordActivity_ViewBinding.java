/*
 * Connects WHQuanDuiHuanRecordActivity's view fields to the views of its inflated layout and
 * clears them again. The constructor looks up each view by id in source and stores it on the
 * activity. unbind drops the activity reference and nulls those same fields, and may run only
 * once.
 */
package com.app.mvvm.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.whnm.app.R;

import common.app.ui.view.TitleBarView;

public class WHQuanDuiHuanRecordActivity_ViewBinding implements Unbinder {
  public WHQuanDuiHuanRecordActivity target;

  @UiThread
  public WHQuanDuiHuanRecordActivity_ViewBinding(WHQuanDuiHuanRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain all five views.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.lNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'lNoData'", LinearLayout.class);
    target.lTop = Utils.findRequiredViewAsType(source, R.id.lTop, "field 'lTop'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WHQuanDuiHuanRecordActivity target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvList = null;
    target.lNoData = null;
    target.lTop = null;
    target.srl = null;
  }
}
