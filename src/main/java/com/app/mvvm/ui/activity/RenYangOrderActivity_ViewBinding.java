/*
 * Binds the top bar, tab strip and pager from the given root view into the activity's fields,
 * looking each up by id and failing if one is absent or of the wrong type. unbind nulls them
 * again.
 */
package com.app.mvvm.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.whnm.app.R;

import common.app.my.abstracts.NoScrollLazyViewPager;

public class RenYangOrderActivity_ViewBinding implements Unbinder {
  public RenYangOrderActivity activity;

  public RenYangOrderActivity_ViewBinding(RenYangOrderActivity target, View source) {
    this.activity = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.lTop = Utils.findRequiredViewAsType(source, R.id.lTop, "field 'lTop'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollLazyViewPager.class);
  }

  @Override
  public void unbind() {
    RenYangOrderActivity target = this.activity;
    // A second unbind finds the reference already cleared and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.tabs = null;
    target.lTop = null;
    target.viewPager = null;
  }
}
