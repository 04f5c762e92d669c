/*
 * Fills each required view field of a submit-record list row holder from the row's root view, and
 * later clears them. The constructor looks up all five views at once. unbind drops the holder
 * reference and nulls the fields, so it can run only once per binding.
 */
package com.app.mvvm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.whnm.app.R;

public class SubmitRecordViewBinder$ViewHolder_ViewBinding implements Unbinder {
  public SubmitRecordViewBinder.ViewHolder target;

  public SubmitRecordViewBinder$ViewHolder_ViewBinding(SubmitRecordViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not the given class.
    // The quoted field name is used in that error message.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmitRecordViewBinder.ViewHolder target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvStatus = null;
  }
}
