/*
 * Connects HomeAdvActivity's five view fields to views in the given source by id, and clears them
 * again on unbind.
 */
package com.app.mvvm.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.whnm.app.R;

import common.app.ui.view.TitleBarView;

public class HomeAdvActivity_ViewBinding implements Unbinder {
  public HomeAdvActivity target;

  public HomeAdvActivity_ViewBinding(HomeAdvActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so the layout must contain all five ids.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBarView.class);
    target.advtop = Utils.findRequiredViewAsType(source, R.id.advtop, "field 'advtop'", ImageView.class);
    target.chanpin = Utils.findRequiredViewAsType(source, R.id.chanpin, "field 'chanpin'", ImageView.class);
    target.chanpin1 = Utils.findRequiredViewAsType(source, R.id.chanpin1, "field 'chanpin1'", ImageView.class);
    target.chanpin2 = Utils.findRequiredViewAsType(source, R.id.chanpin2, "field 'chanpin2'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeAdvActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.advtop = null;
    target.chanpin = null;
    target.chanpin1 = null;
    target.chanpin2 = null;
  }
}
