/*
 * Fills a coupon list row holder with its selection marker, icon, texts and two LinearLayout
 * containers, and clears them on unbind. vChoose is looked up without a type check because its
 * field is a plain View. The other seven lookups check the view class as well as the id.
 */
package com.app.mvvm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.whnm.app.R;

public class WangHeQuanViewBinder$ViewHolder_ViewBinding implements Unbinder {
  public WangHeQuanViewBinder.ViewHolder target;

  public WangHeQuanViewBinder$ViewHolder_ViewBinding(WangHeQuanViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Any view with this id is accepted, but the call still throws if the id is missing from the
    // layout.
    target.vChoose = Utils.findRequiredView(source, R.id.vChoose, "field 'vChoose'");
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ChiYouNum = Utils.findRequiredViewAsType(source, R.id.ChiYouNum, "field 'ChiYouNum'", TextView.class);
    target.tvKeYongNum = Utils.findRequiredViewAsType(source, R.id.tvKeYongNum, "field 'tvKeYongNum'", TextView.class);
    target.tvQuanPrice = Utils.findRequiredViewAsType(source, R.id.tvQuanPrice, "field 'tvQuanPrice'", TextView.class);
    // Both the small and the full row layout must contain lRoute and lBg, because these lookups
    // are required.
    target.lRoute = Utils.findRequiredViewAsType(source, R.id.lRoute, "field 'lRoute'", LinearLayout.class);
    target.lBg = Utils.findRequiredViewAsType(source, R.id.lBg, "field 'lBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WangHeQuanViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws instead of nulling fields twice.
    this.target = null;

    target.vChoose = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.ChiYouNum = null;
    target.tvKeYongNum = null;
    target.tvQuanPrice = null;
    target.lRoute = null;
    target.lBg = null;
  }
}
