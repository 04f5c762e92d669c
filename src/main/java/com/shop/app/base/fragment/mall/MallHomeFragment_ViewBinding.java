/*
 * Binds MallHomeFragment to its inflated layout: the constructor finds each view by id, stores it
 * in the fragment's fields, and routes clicks on gotop, search, saoyisao and shoping_car to
 * onViewClicked. unbind reverses this by nulling those fields and detaching the four listeners,
 * and it may run only once per binding.
 */
package com.shop.app.base.fragment.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableRecyclerView;

import com.whnm.app.R;

public class MallHomeFragment_ViewBinding implements Unbinder {
  public MallHomeFragment target;

  /**
   * The four click views are kept only so unbind can detach their listeners.
   */
  public View gotopView;

  public View searchView;

  public View saoyisaoView;

  public View shopCartView;

  public MallHomeFragment_ViewBinding(final MallHomeFragment target, View source) {
    this.target = target;

    View view;
    // A missing id fails here rather than on first use; the description string names the field or
    // method in that error.
    target.topview = Utils.findRequiredView(source, R.id.topview, "field 'topview'");
    target.top = Utils.findRequiredView(source, R.id.top, "field 'top'");
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.body, "field 'mRvContent'", PullableRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.gotop, "field 'gotop' and method 'onViewClicked'");
    target.gotop = Utils.castView(view, R.id.gotop, "field 'gotop'", ImageView.class);
    gotopView = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread re-enables
    // them after a handled click, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.logoMobile = Utils.findRequiredViewAsType(source, R.id.logoMobile, "field 'logoMobile'", ImageView.class);
    target.xuanfuLin = Utils.findRequiredViewAsType(source, R.id.xuanfu, "field 'xuanfuLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saoyisao, "method 'onViewClicked'");
    saoyisaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoping_car, "method 'onViewClicked'");
    shopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallHomeFragment target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.top = null;
    target.rlTop = null;
    target.mRvContent = null;
    target.gotop = null;
    target.refreshView = null;
    target.logoMobile = null;
    target.xuanfuLin = null;

    // Listeners are removed so the detached views no longer call into the fragment.
    gotopView.setOnClickListener(null);
    gotopView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    saoyisaoView.setOnClickListener(null);
    saoyisaoView = null;
    shopCartView.setOnClickListener(null);
    shopCartView = null;
  }
}
