/*
 * Binds ten views of the subscription main screen by id into ShenGouMainActivity and sends clicks
 * on the join view to its onClick. unbind nulls every bound field and removes that click listener.
 * Each lookup fails if its view is missing or of the wrong type, so the layout must contain every
 * id used here.
 */
package com.app.mvvm.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.whnm.app.R;

public class ShenGouMainActivity_ViewBinding implements Unbinder {
  public ShenGouMainActivity target;

  /**
   * Held apart from target.tvCanYuShenGou so unbind can still reach the view after that field is
   * nulled.
   */
  public View canYuShenGouView;

  public ShenGouMainActivity_ViewBinding(final ShenGouMainActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // The layout id and the field name differ: ll_no_data goes into lNoData.
    target.lNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'lNoData'", LinearLayout.class);
    // smart_refresh_layout goes into srl, the layout whose listener drives refresh and load-more.
    target.srl = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'srl'", SmartRefreshLayout.class);
    target.lTop = Utils.findRequiredViewAsType(source, R.id.lTop, "field 'lTop'", LinearLayout.class);
    target.tvYiShenGou = Utils.findRequiredViewAsType(source, R.id.tvYiShenGou, "field 'tvYiShenGou'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tvRenYangZongE = Utils.findRequiredViewAsType(source, R.id.tvRenYangZongE, "field 'tvRenYangZongE'", TextView.class);
    target.tvRiLiXi = Utils.findRequiredViewAsType(source, R.id.tvRiLiXi, "field 'tvRiLiXi'", TextView.class);
    target.tvMeiLunDay = Utils.findRequiredViewAsType(source, R.id.tvMeiLunDay, "field 'tvMeiLunDay'", TextView.class);
    // Found untyped first because this one view carries both a field and a click binding; castView
    // then checks it is a TextView.
    view = Utils.findRequiredView(source, R.id.tvCanYuShenGou, "field 'tvCanYuShenGou' and method 'onClick'");
    target.tvCanYuShenGou = Utils.castView(view, R.id.tvCanYuShenGou, "field 'tvCanYuShenGou'", TextView.class);
    canYuShenGouView = view;
    // The debouncing listener ignores a click that arrives before the previous click's reset has
    // run, so a fast double tap opens the form once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShenGouMainActivity target = this.target;
    // Unbinding twice throws here rather than clearing already-cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.lNoData = null;
    target.srl = null;
    target.lTop = null;
    target.tvYiShenGou = null;
    target.seekBar = null;
    target.tvRenYangZongE = null;
    target.tvRiLiXi = null;
    target.tvMeiLunDay = null;
    target.tvCanYuShenGou = null;

    // The listener is removed before the view reference is dropped, so the view no longer calls
    // back into the target.
    canYuShenGouView.setOnClickListener(null);
    canYuShenGouView = null;
  }
}
