/*
 * Binds the eighteen views of a SiYangOrderViewBinder.ViewHolder to their ids in an inflated order
 * row: one RoundImageView and seventeen TextViews. The constructor looks up each view immediately
 * and throws if an id is absent or its view is of another type. The layout and the holder's fields
 * must therefore change together. unbind reverses this by nulling every field and the target,
 * after which the holder no longer references the row's views.
 */
package com.app.mvvm.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.whnm.app.R;

import common.app.base.view.RoundImageView;

public class SiYangOrderViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views. It is null once unbind has run, which makes any later unbind call
   * throw.
   */
  public SiYangOrderViewBinder.ViewHolder target;

  public SiYangOrderViewBinder$ViewHolder_ViewBinding(SiYangOrderViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Unlike the text fields, rvImg must be a RoundImageView. The type check makes a layout with a
    // different view under this id fail here.
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rvImg, "field 'rvImg'", RoundImageView.class);
    target.tvPinZhong = Utils.findRequiredViewAsType(source, R.id.tvPinZhong, "field 'tvPinZhong'", TextView.class);
    target.tvJiaZhi = Utils.findRequiredViewAsType(source, R.id.tvJiaZhi, "field 'tvJiaZhi'", TextView.class);
    target.tvZongShouYi = Utils.findRequiredViewAsType(source, R.id.tvZongShouYi, "field 'tvZongShouYi'", TextView.class);
    target.tvRiShouYi = Utils.findRequiredViewAsType(source, R.id.tvRiShouYi, "field 'tvRiShouYi'", TextView.class);
    target.tvShouYiZhouQi = Utils.findRequiredViewAsType(source, R.id.tvShouYiZhouQi, "field 'tvShouYiZhouQi'", TextView.class);
    target.tvZhouQiZengZhi = Utils.findRequiredViewAsType(source, R.id.tvZhouQiZengZhi, "field 'tvZhouQiZengZhi'", TextView.class);
    target.tvZhouQiGuQuan = Utils.findRequiredViewAsType(source, R.id.tvZhouQiGuQuan, "field 'tvZhouQiGuQuan'", TextView.class);
    target.tvChanZaiSiYangCiShu = Utils.findRequiredViewAsType(source, R.id.tvChanZaiSiYangCiShu, "field 'tvChanZaiSiYangCiShu'", TextView.class);
    target.tvChanZaiQiXuRenGouQuan = Utils.findRequiredViewAsType(source, R.id.tvChanZaiQiXuRenGouQuan, "field 'tvChanZaiQiXuRenGouQuan'", TextView.class);
    target.tvYangChengQiXuRenGouQuan = Utils.findRequiredViewAsType(source, R.id.tvYangChengQiXuRenGouQuan, "field 'tvYangChengQiXuRenGouQuan'", TextView.class);
    target.tvDingDanBianHao = Utils.findRequiredViewAsType(source, R.id.tvDingDanBianHao, "field 'tvDingDanBianHao'", TextView.class);
    target.tvGuanLianDingDan = Utils.findRequiredViewAsType(source, R.id.tvGuanLianDingDan, "field 'tvGuanLianDingDan'", TextView.class);
    target.tvShengChengTime = Utils.findRequiredViewAsType(source, R.id.tvShengChengTime, "field 'tvShengChengTime'", TextView.class);
    target.tvDangQianZhouQi = Utils.findRequiredViewAsType(source, R.id.tvDangQianZhouQi, "field 'tvDangQianZhouQi'", TextView.class);
    target.tvBenZhouQiSiYangCiShu = Utils.findRequiredViewAsType(source, R.id.tvBenZhouQiSiYangCiShu, "field 'tvBenZhouQiSiYangCiShu'", TextView.class);
    target.tvNextZhouQi = Utils.findRequiredViewAsType(source, R.id.tvNextZhouQi, "field 'tvNextZhouQi'", TextView.class);
    target.tvJinRiSiYang = Utils.findRequiredViewAsType(source, R.id.tvJinRiSiYang, "field 'tvJinRiSiYang'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied into a local before the field is cleared. This lets the nulling below
    // go on while this object already counts as unbound.
    SiYangOrderViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here. A field added there needs a matching
    // line here, or the holder keeps referencing that view.
    target.rvImg = null;
    target.tvPinZhong = null;
    target.tvJiaZhi = null;
    target.tvZongShouYi = null;
    target.tvRiShouYi = null;
    target.tvShouYiZhouQi = null;
    target.tvZhouQiZengZhi = null;
    target.tvZhouQiGuQuan = null;
    target.tvChanZaiSiYangCiShu = null;
    target.tvChanZaiQiXuRenGouQuan = null;
    target.tvYangChengQiXuRenGouQuan = null;
    target.tvDingDanBianHao = null;
    target.tvGuanLianDingDan = null;
    target.tvShengChengTime = null;
    target.tvDangQianZhouQi = null;
    target.tvBenZhouQiSiYangCiShu = null;
    target.tvNextZhouQi = null;
    target.tvJinRiSiYang = null;
  }
}
