/*
 * Connects ShouYiZhuanChuActivity's views and its confirm click to a root view, and undoes that in
 * unbind. The constructor looks up each id and writes the view into the activity's public fields.
 * The confirm view is looked up once and used both as a field and as a click source. unbind clears
 * those fields and the click listener, and it may run only once for each binding object.
 */
package com.app.mvvm.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.whnm.app.R;

import common.app.ui.view.TitleBarView;

public class ShouYiZhuanChuActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  public ShouYiZhuanChuActivity activity;

  /**
   * Kept so unbind can detach the listener, which holds the activity.
   */
  public View clickView;

  public ShouYiZhuanChuActivity_ViewBinding(final ShouYiZhuanChuActivity activity, View source) {
    this.activity = activity;

    // A missing id or a view of the wrong type throws an exception at once; the quoted string only
    // supplies the field name for its message.
    activity.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBarView.class);
    activity.lTop = Utils.findRequiredViewAsType(source, R.id.lTop, "field 'lTop'", LinearLayout.class);
    activity.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    activity.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    activity.tvBiLi = Utils.findRequiredViewAsType(source, R.id.tvBiLi, "field 'tvBiLi'", TextView.class);
    activity.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    // A single lookup serves both the tvQueDing field and the click binding, so both refer to the
    // same view.
    clickView = Utils.findRequiredView(source, R.id.tvQueDing, "field 'tvQueDing' and method 'onClick'");
    activity.tvQueDing = Utils.castView(clickView, R.id.tvQueDing, "field 'tvQueDing'", TextView.class);
    // The debouncing listener drops any click that arrives before the main thread runs the
    // re-enable step it posts after each accepted click. A fast double tap therefore usually
    // reaches onClick only once.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick();
      }
    });
    activity.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    activity.tvDaoZhangNum = Utils.findRequiredViewAsType(source, R.id.tvDaoZhangNum, "field 'tvDaoZhangNum'", TextView.class);
    activity.tvShuoMing = Utils.findRequiredViewAsType(source, R.id.tvShuoMing, "field 'tvShuoMing'", TextView.class);
  }

  @Override
  public void unbind() {
    ShouYiZhuanChuActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.activity = null;

    activity.title_bar = null;
    activity.lTop = null;
    activity.etMobile = null;
    activity.etNum = null;
    activity.tvBiLi = null;
    activity.etPwd = null;
    activity.tvQueDing = null;
    activity.tvDes = null;
    activity.tvDaoZhangNum = null;
    activity.tvShuoMing = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
