/*
 * Connects ZiXunFragment's seven view fields, the title bar buttons and text, the header, and the
 * web container, to the views with matching ids under source. unbind nulls them again and may run
 * only once.
 */
package com.app.mvvm.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.whnm.app.R;

import common.app.my.localalbum.utils.FilterImageView;

public class ZiXunFragment_ViewBinding implements Unbinder {
  public ZiXunFragment target;

  public ZiXunFragment_ViewBinding(ZiXunFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given class, naming the
    // field in the error message.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.btn_titlebar_left, "field 'mBackBtn'", FilterImageView.class);
    target.mCloseBtn = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'mCloseBtn'", FilterImageView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.btn_titlebar_rights, "field 'mRightBtn'", TextView.class);
    target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.btn_titlebar_right, "field 'mRefreshBtn'", FilterImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'mTitleTv'", TextView.class);
    target.lTop = Utils.findRequiredViewAsType(source, R.id.lTop, "field 'lTop'", LinearLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ZiXunFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws at the check above instead of running
    // twice.
    this.target = null;

    target.mBackBtn = null;
    target.mCloseBtn = null;
    target.mRightBtn = null;
    target.mRefreshBtn = null;
    target.mTitleTv = null;
    target.lTop = null;
    target.mLinearLayout = null;
  }
}
