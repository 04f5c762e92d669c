/*
 * Binds HongBaoActivity's six view fields by id and routes clicks on tvLingQu to its onClick;
 * unbind undoes both.
 */
package com.app.mvvm.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.whnm.app.R;

import common.app.ui.view.TitleBarView;

public class HongBaoActivity_ViewBinding implements Unbinder {
  public HongBaoActivity target;

  public View lingQuView;

  public HongBaoActivity_ViewBinding(final HongBaoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.tvJinE = Utils.findRequiredViewAsType(source, R.id.tvJinE, "field 'tvJinE'", TextView.class);
    // tvLingQu is looked up once as a plain View, so the same reference can be cast into the field
    // and also kept in lingQuView for removing the listener later.
    view = Utils.findRequiredView(source, R.id.tvLingQu, "field 'tvLingQu' and method 'onClick'");
    target.tvLingQu = Utils.castView(view, R.id.tvLingQu, "field 'tvLingQu'", TextView.class);
    lingQuView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvLeiJiDes = Utils.findRequiredViewAsType(source, R.id.tvLeiJiDes, "field 'tvLeiJiDes'", TextView.class);
    target.lTop = Utils.findRequiredViewAsType(source, R.id.lTop, "field 'lTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HongBaoActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvDes = null;
    target.tvJinE = null;
    target.tvLingQu = null;
    target.tvLeiJiDes = null;
    target.lTop = null;

    // Removing the listener stops the view from holding the activity through it after unbind.
    lingQuView.setOnClickListener(null);
    lingQuView = null;
  }
}
