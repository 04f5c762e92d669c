/*
 * Binds HomeMainFragment's twelve view fields by id from the inflated layout and routes taps on
 * the notice flipper to the fragment's onClick. The flipper is looked up once, cast into
 * mViewFlipper and also kept in viewMarquee, so one lookup serves both the field and the listener.
 * unbind nulls every field and removes that listener. It may run only once; a second call throws
 * IllegalStateException.
 */
package com.app.mvvm.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.whnm.app.R;

import common.app.base.view.bannervew.MenuPageView;
import common.app.base.view.bannervew.RoundImageCycleView;

public class HomeMainFragment_ViewBinding implements Unbinder {
  public HomeMainFragment target;

  public View viewMarquee;

  public HomeMainFragment_ViewBinding(final HomeMainFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.mMenuPageView = Utils.findRequiredViewAsType(source, R.id.mall_menu_viewpage, "field 'mMenuPageView'", MenuPageView.class);
    // The message names both the field and the method, so a missing marquee_view reports both uses
    // at once.
    view = Utils.findRequiredView(source, R.id.marquee_view, "field 'mViewFlipper' and method 'onClick'");
    // castView checks that the found view is a ViewFlipper and throws with the field name if it is
    // not.
    target.mViewFlipper = Utils.castView(view, R.id.marquee_view, "field 'mViewFlipper'", ViewFlipper.class);
    viewMarquee = view;
    // The debouncing listener ignores a tap that comes right after another, so a double tap opens
    // the notice list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srl = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'srl'", SmartRefreshLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", RoundImageCycleView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    target.advtop = Utils.findRequiredViewAsType(source, R.id.advtop, "field 'advtop'", ImageView.class);
    target.chanpin = Utils.findRequiredViewAsType(source, R.id.chanpin, "field 'chanpin'", ImageView.class);
    target.chanpin1 = Utils.findRequiredViewAsType(source, R.id.chanpin1, "field 'chanpin1'", ImageView.class);
    target.chanpin2 = Utils.findRequiredViewAsType(source, R.id.chanpin2, "field 'chanpin2'", ImageView.class);
    target.adBottom = Utils.findRequiredViewAsType(source, R.id.adBottom, "field 'adBottom'", LinearLayout.class);
    target.advBody = Utils.findRequiredViewAsType(source, R.id.adv_body, "field 'advBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind fails on the null check above.
    this.target = null;

    target.rvList = null;
    target.mMenuPageView = null;
    target.mViewFlipper = null;
    target.srl = null;
    target.viewPager = null;
    target.rlTop = null;
    target.advtop = null;
    target.chanpin = null;
    target.chanpin1 = null;
    target.chanpin2 = null;
    target.adBottom = null;
    target.advBody = null;

    // The listener is removed through viewMarquee because target.mViewFlipper was nulled above.
    viewMarquee.setOnClickListener(null);
    viewMarquee = null;
  }
}
