/*
 * Finds the seven views of a MyTeamViewBinder.ViewHolder by id in the source view: six TextViews
 * plus the LinearLayout used as the row background. It assigns them to the holder's fields, and
 * unbind nulls them again.
 */
package com.app.mvvm.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.whnm.app.R;

public class MyTeamViewBinder$ViewHolder_ViewBinding implements Unbinder {
  public MyTeamViewBinder.ViewHolder holder;

  public MyTeamViewBinder$ViewHolder_ViewBinding(MyTeamViewBinder.ViewHolder holder, View source) {
    this.holder = holder;

    holder.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    holder.tvJiBie = Utils.findRequiredViewAsType(source, R.id.tvJiBie, "field 'tvJiBie'", TextView.class);
    holder.tvZhiTuiNum = Utils.findRequiredViewAsType(source, R.id.tvZhiTuiNum, "field 'tvZhiTuiNum'", TextView.class);
    holder.tvTuanDuiHuShu = Utils.findRequiredViewAsType(source, R.id.tvTuanDuiHuShu, "field 'tvTuanDuiHuShu'", TextView.class);
    holder.tvGeRenYeJi = Utils.findRequiredViewAsType(source, R.id.tvGeRenYeJi, "field 'tvGeRenYeJi'", TextView.class);
    holder.tvTuanDuiYeJi = Utils.findRequiredViewAsType(source, R.id.tvTuanDuiYeJi, "field 'tvTuanDuiYeJi'", TextView.class);
    // lBg is looked up as a LinearLayout, so the lookup throws if the layout gives that id to a
    // view of another type.
    holder.lBg = Utils.findRequiredViewAsType(source, R.id.lBg, "field 'lBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyTeamViewBinder.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so a second unbind hits the null check above and
    // throws instead of clearing twice.
    this.holder = null;

    holder.tvUserName = null;
    holder.tvJiBie = null;
    holder.tvZhiTuiNum = null;
    holder.tvTuanDuiHuShu = null;
    holder.tvGeRenYeJi = null;
    holder.tvTuanDuiYeJi = null;
    holder.lBg = null;
  }
}
