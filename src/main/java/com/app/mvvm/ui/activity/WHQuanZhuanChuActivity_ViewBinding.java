/*
 * Connects WHQuanZhuanChuActivity's view fields to its layout and routes taps on tvQueDing to the
 * activity's onClick. The constructor looks up each view by id and assigns it to the matching
 * field. unbind, allowed only once, nulls every field and removes the click listener.
 * tvQueDingView holds the clicked view so unbind can still reach it after the activity's field is
 * cleared.
 */
package com.app.mvvm.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.whnm.app.R;

import common.app.ui.view.TitleBarView;

public class WHQuanZhuanChuActivity_ViewBinding implements Unbinder {
  public WHQuanZhuanChuActivity target;

  /**
   * Kept apart from target.tvQueDing because unbind nulls the activity's fields before it clears
   * the listener.
   */
  public View tvQueDingView;

  @UiThread
  public WHQuanZhuanChuActivity_ViewBinding(WHQuanZhuanChuActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // provide every bound view.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    target.tvBiLi = Utils.findRequiredViewAsType(source, R.id.tvBiLi, "field 'tvBiLi'", TextView.class);
    target.tvDaoZhangNum = Utils.findRequiredViewAsType(source, R.id.tvDaoZhangNum, "field 'tvDaoZhangNum'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.tvShuoMing = Utils.findRequiredViewAsType(source, R.id.tvShuoMing, "field 'tvShuoMing'", TextView.class);
    View view;
    // Found as a plain View first so that one instance serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tvQueDing, "field 'tvQueDing' and method 'onClick'");
    target.tvQueDing = Utils.castView(view, R.id.tvQueDing, "field 'tvQueDing'", TextView.class);
    tvQueDingView = view;
    // DebouncingOnClickListener filters out rapid repeated taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.lTop = Utils.findRequiredViewAsType(source, R.id.lTop, "field 'lTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WHQuanZhuanChuActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etMobile = null;
    target.rvList = null;
    target.etNum = null;
    target.tvBiLi = null;
    target.tvDaoZhangNum = null;
    target.etPwd = null;
    target.tvShuoMing = null;
    target.tvQueDing = null;
    target.tvDes = null;
    target.lTop = null;

    // Removing the listener drops the reference to target that the anonymous listener holds.
    tvQueDingView.setOnClickListener(null);
    tvQueDingView = null;
  }
}
