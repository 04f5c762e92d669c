/*
 * Fills the five text fields of a coupon-exchange record row holder from the row's root view, and
 * clears them on unbind. Each lookup checks both the id and the TextView type. The held target is
 * nulled first, so a repeated unbind fails fast.
 */
package com.app.mvvm.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.whnm.app.R;

public class WHQuanDuiHuanRecordViewBinder$ViewHolder_ViewBinding implements Unbinder {
  public WHQuanDuiHuanRecordViewBinder.ViewHolder target;

  public WHQuanDuiHuanRecordViewBinder$ViewHolder_ViewBinding(WHQuanDuiHuanRecordViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Ids must match the row layout exactly. A missing or non-TextView id throws, and the error
    // message names the field.
    target.tvTYpe = Utils.findRequiredViewAsType(source, R.id.tvTYpe, "field 'tvTYpe'", TextView.class);
    target.tvQuanType = Utils.findRequiredViewAsType(source, R.id.tvQuanType, "field 'tvQuanType'", TextView.class);
    target.tvDuiHuanNum = Utils.findRequiredViewAsType(source, R.id.tvDuiHuanNum, "field 'tvDuiHuanNum'", TextView.class);
    target.tvDaoZhangNum = Utils.findRequiredViewAsType(source, R.id.tvDaoZhangNum, "field 'tvDaoZhangNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    WHQuanDuiHuanRecordViewBinder.ViewHolder target = this.target;
    // Reaching this line with a null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTYpe = null;
    target.tvQuanType = null;
    target.tvDuiHuanNum = null;
    target.tvDaoZhangNum = null;
    target.tvTime = null;
  }
}
