/*
 * Connects the record list activity's five views to a root view and clears them in unbind. The
 * constructor writes each view it looks up into the activity's public fields. unbind nulls those
 * fields once and throws if it is called again.
 */
package com.app.mvvm.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.whnm.app.R;

import common.app.ui.view.TitleBarView;

public class ShouyiZhuanChuRecordActivity_ViewBinding implements Unbinder {
  public ShouyiZhuanChuRecordActivity target;

  public ShouyiZhuanChuRecordActivity_ViewBinding(ShouyiZhuanChuRecordActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws at once, with the quoted field name in the
    // message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.lNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'lNoData'", LinearLayout.class);
    target.lTop = Utils.findRequiredViewAsType(source, R.id.lTop, "field 'lTop'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShouyiZhuanChuRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.titleBar = null;
    target.rvList = null;
    target.lNoData = null;
    target.lTop = null;
    target.srl = null;
  }
}
