/*
 * Finds the four text views of a ShouYiZhuanChuRecordViewBinder.ViewHolder row by id and assigns
 * them to the holder. It fails when constructed if an id is missing or its view has another type.
 * unbind nulls those fields and this object's target, and throws if it is called a second time.
 */
package com.app.mvvm.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.whnm.app.R;

public class ShouYiZhuanChuRecordViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind so that any later unbind call can be rejected.
   */
  public ShouYiZhuanChuRecordViewBinder.ViewHolder target;

  public ShouYiZhuanChuRecordViewBinder$ViewHolder_ViewBinding(
      ShouYiZhuanChuRecordViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvBili = Utils.findRequiredViewAsType(source, R.id.tvBili, "field 'tvBili'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ShouYiZhuanChuRecordViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobile = null;
    target.tvNum = null;
    target.tvBili = null;
    target.tvTime = null;
  }
}
