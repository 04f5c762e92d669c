/*
 * Finds the feedback screen's ten views by id and assigns them to the matching BugSubmitActivity
 * fields, then sets them back to null in unbind. No listeners are attached here; the activity
 * wires its own handlers in initView. unbind is allowed only once per binding.
 */
package com.app.my.bugsubmit;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.whnm.app.R;

import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;

/**
 * 问题反馈   提交页面
 */
public class BugSubmitActivity_ViewBinding implements Unbinder {
  public BugSubmitActivity target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the requested class.
   */
  public BugSubmitActivity_ViewBinding(BugSubmitActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mNoteEv = Utils.findRequiredViewAsType(source, R.id.note_ev, "field 'mNoteEv'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.mNoteNumTv = Utils.findRequiredViewAsType(source, R.id.note_num_tv, "field 'mNoteNumTv'", TextView.class);
    target.mImgGv = Utils.findRequiredViewAsType(source, R.id.img_gv, "field 'mImgGv'", NoScrollGridView.class);
    target.mImgNumTv = Utils.findRequiredViewAsType(source, R.id.img_num_tv, "field 'mImgNumTv'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tvTel, "field 'tvTel'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tvCopy, "field 'tvCopy'", TextView.class);
    target.lTop = Utils.findRequiredViewAsType(source, R.id.lTop, "field 'lTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BugSubmitActivity target = this.target;
    // Guards against a second unbind; the first call nulls target, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mNoteEv = null;
    target.etTitle = null;
    target.mNoteNumTv = null;
    target.mImgGv = null;
    target.mImgNumTv = null;
    target.tvTel = null;
    target.btnSubmit = null;
    target.tvCopy = null;
    target.lTop = null;
  }
}
