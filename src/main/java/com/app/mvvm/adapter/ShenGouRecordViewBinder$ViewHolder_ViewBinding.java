/*
 * Connects the seven text fields of a ShenGouRecordViewBinder.ViewHolder to the views of an
 * inflated row, and can clear them again. ButterKnife.bind in the holder's constructor creates
 * this object. The constructor looks up every view at once, so a row layout that lacks one of the
 * ids, or has a view of another type there, fails as soon as the holder is built rather than on
 * first use.
 */
package com.app.mvvm.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.whnm.app.R;

public class ShenGouRecordViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views. unbind sets this to null, which is how a second unbind call is
   * detected and rejected.
   */
  public ShenGouRecordViewBinder.ViewHolder target;

  public ShenGouRecordViewBinder$ViewHolder_ViewBinding(ShenGouRecordViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.tvShenGouJinE = Utils.findRequiredViewAsType(source, R.id.tvShenGouJinE, "field 'tvShenGouJinE'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvRiLiXi = Utils.findRequiredViewAsType(source, R.id.tvRiLiXi, "field 'tvRiLiXi'", TextView.class);
    target.tvShengYuDay = Utils.findRequiredViewAsType(source, R.id.tvShengYuDay, "field 'tvShengYuDay'", TextView.class);
    target.tvShenGouTime = Utils.findRequiredViewAsType(source, R.id.tvShenGouTime, "field 'tvShenGouTime'", TextView.class);
    target.tvShenGou = Utils.findRequiredViewAsType(source, R.id.tvShenGou, "field 'tvShenGou'", TextView.class);
  }

  @Override
  public void unbind() {
    ShenGouRecordViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShenGouJinE = null;
    target.tvStatus = null;
    target.tvOrderId = null;
    target.tvRiLiXi = null;
    target.tvShengYuDay = null;
    target.tvShenGouTime = null;
    target.tvShenGou = null;
  }
}
