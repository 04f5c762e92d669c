/*
 * Binds the sface SurfaceView into the activity's surfaceView field. unbind clears it and throws
 * if called a second time.
 */
package com.app.mvvm.ui.activity;

import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.whnm.app.R;

public class ShiJingDetailActivity_ViewBinding implements Unbinder {
  public ShiJingDetailActivity target;

  public ShiJingDetailActivity_ViewBinding(ShiJingDetailActivity target, View source) {
    this.target = target;

    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.sface, "field 'surfaceView'", SurfaceView.class);
  }

  @Override
  public void unbind() {
    ShiJingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
  }
}
