/*
 * Finds the fourteen views of a RenYangOrderViewBinder.ViewHolder by id in the source view, one
 * RoundImageView and thirteen TextViews, and assigns them to the holder's public fields. Unbind
 * releases them by nulling every field.
 */
package com.app.mvvm.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.whnm.app.R;

import common.app.base.view.RoundImageView;

public class RenYangOrderViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until the first unbind, which uses it to tell whether the
   * bindings were already cleared.
   */
  public RenYangOrderViewBinder.ViewHolder holder;

  public RenYangOrderViewBinder$ViewHolder_ViewBinding(RenYangOrderViewBinder.ViewHolder holder,
      View source) {
    this.holder = holder;

    // The image is looked up as RoundImageView, so findRequiredViewAsType throws if the layout has
    // a plain ImageView under this id. The string only names the field in that error.
    holder.rvImg = Utils.findRequiredViewAsType(source, R.id.rvImg, "field 'rvImg'", RoundImageView.class);
    // The remaining thirteen lookups all cast to TextView and fail the same way on a missing id or
    // a wrong view type.
    holder.tvPinZhong = Utils.findRequiredViewAsType(source, R.id.tvPinZhong, "field 'tvPinZhong'", TextView.class);
    holder.tvJiaZhi = Utils.findRequiredViewAsType(source, R.id.tvJiaZhi, "field 'tvJiaZhi'", TextView.class);
    holder.tvXingBie = Utils.findRequiredViewAsType(source, R.id.tvXingBie, "field 'tvXingBie'", TextView.class);
    holder.tvZongShouYi = Utils.findRequiredViewAsType(source, R.id.tvZongShouYi, "field 'tvZongShouYi'", TextView.class);
    holder.tvYiShouYi = Utils.findRequiredViewAsType(source, R.id.tvYiShouYi, "field 'tvYiShouYi'", TextView.class);
    holder.tvRiShouYi = Utils.findRequiredViewAsType(source, R.id.tvRiShouYi, "field 'tvRiShouYi'", TextView.class);
    holder.tvShouYiZhouQi = Utils.findRequiredViewAsType(source, R.id.tvShouYiZhouQi, "field 'tvShouYiZhouQi'", TextView.class);
    holder.tvZhouQiZengZhi = Utils.findRequiredViewAsType(source, R.id.tvZhouQiZengZhi, "field 'tvZhouQiZengZhi'", TextView.class);
    holder.tvZhouQiGuQuan = Utils.findRequiredViewAsType(source, R.id.tvZhouQiGuQuan, "field 'tvZhouQiGuQuan'", TextView.class);
    holder.tvOrderBianHao = Utils.findRequiredViewAsType(source, R.id.tvOrderBianHao, "field 'tvOrderBianHao'", TextView.class);
    holder.tvShengChengTime = Utils.findRequiredViewAsType(source, R.id.tvShengChengTime, "field 'tvShengChengTime'", TextView.class);
    holder.tvShouYiTime = Utils.findRequiredViewAsType(source, R.id.tvShouYiTime, "field 'tvShouYiTime'", TextView.class);
    holder.tvLaiYuan = Utils.findRequiredViewAsType(source, R.id.tvLaiYuan, "field 'tvLaiYuan'", TextView.class);
  }

  @Override
  public void unbind() {
    RenYangOrderViewBinder.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a repeated unbind throws at the check above instead of running
    // a second time.
    this.holder = null;

    // Nulling these fields drops the holder's references to the row's views once the bindings end.
    holder.rvImg = null;
    holder.tvPinZhong = null;
    holder.tvJiaZhi = null;
    holder.tvXingBie = null;
    holder.tvZongShouYi = null;
    holder.tvYiShouYi = null;
    holder.tvRiShouYi = null;
    holder.tvShouYiZhouQi = null;
    holder.tvZhouQiZengZhi = null;
    holder.tvZhouQiGuQuan = null;
    holder.tvOrderBianHao = null;
    holder.tvShengChengTime = null;
    holder.tvShouYiTime = null;
    holder.tvLaiYuan = null;
  }
}
