/*
 * Looks up rvList, lNoData and srl by id in the inflated layout and stores them in
 * RenYangOrderFragment's fields. unbind nulls them again and throws IllegalStateException if
 * called a second time. No click listeners are bound here.
 */
package com.app.mvvm.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.whnm.app.R;

public class RenYangOrderFragment_ViewBinding implements Unbinder {
  public RenYangOrderFragment target;

  public RenYangOrderFragment_ViewBinding(RenYangOrderFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.lNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'lNoData'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RenYangOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails on the check above.
    this.target = null;

    target.rvList = null;
    target.lNoData = null;
    target.srl = null;
  }
}
