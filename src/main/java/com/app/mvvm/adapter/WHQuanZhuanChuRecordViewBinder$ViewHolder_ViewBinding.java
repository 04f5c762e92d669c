/*
 * Fills the five text fields of a coupon transfer-out record row holder from the row's root view,
 * and clears them on unbind. All lookups happen in the constructor. After unbind the holder keeps
 * no view references, and a second unbind throws.
 */
package com.app.mvvm.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.whnm.app.R;

public class WHQuanZhuanChuRecordViewBinder$ViewHolder_ViewBinding implements Unbinder {
  public WHQuanZhuanChuRecordViewBinder.ViewHolder target;

  public WHQuanZhuanChuRecordViewBinder$ViewHolder_ViewBinding(WHQuanZhuanChuRecordViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each call throws when the id is absent or the view is not a TextView, naming the field in
    // the message.
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvBili = Utils.findRequiredViewAsType(source, R.id.tvBili, "field 'tvBili'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    WHQuanZhuanChuRecordViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a retry after a partial failure still hits the
    // guard.
    this.target = null;

    target.tvMobile = null;
    target.tvNum = null;
    target.tvBili = null;
    target.tvTime = null;
    target.tvName = null;
  }
}
