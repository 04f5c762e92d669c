/*
 * Wires WangHeKaBaoActivity to its inflated layout. The constructor looks up four views by id into
 * the activity's fields and puts a debouncing click listener on four buttons, each forwarding to
 * the activity's onClick. The button views are kept in fields so that unbind can remove their
 * listeners after the activity's view fields are nulled. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.app.mvvm.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.whnm.app.R;

public class WangHeKaBaoActivity_ViewBinding implements Unbinder {
  public WangHeKaBaoActivity target;

  public View viewZhangHuZhuanZhang;

  public View viewShouYiZhuanChu;

  public View viewWangHeZhuanChu;

  public View viewWHQDuiHuan;

  public WangHeKaBaoActivity_ViewBinding(final WangHeKaBaoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message, so source must be the full inflated layout.
    target.tvZhuLiZhi = Utils.findRequiredViewAsType(source, R.id.tvZhuLiZhi, "field 'tvZhuLiZhi'", TextView.class);
    target.tvZhuLiZhiDes = Utils.findRequiredViewAsType(source, R.id.tvZhuLiZhiDes, "field 'tvZhuLiZhiDes'", TextView.class);
    target.lTop = Utils.findRequiredViewAsType(source, R.id.lTop, "field 'lTop'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.zhanghuzhuanzhang, "method 'onClick'");
    viewZhangHuZhuanZhang = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap starts one screen instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlShouYiZhuanChu, "method 'onClick'");
    viewShouYiZhuanChu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlWangHeZhuanChu, "method 'onClick'");
    viewWangHeZhuanChu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlWHQDuiHuan, "method 'onClick'");
    viewWHQDuiHuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WangHeKaBaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second unbind fails on the null check above
    // instead of touching nulled fields.
    this.target = null;

    target.tvZhuLiZhi = null;
    target.tvZhuLiZhiDes = null;
    target.lTop = null;
    target.rvList = null;

    // The kept button views are used here because the activity holds no fields for them.
    viewZhangHuZhuanZhang.setOnClickListener(null);
    viewZhangHuZhuanZhang = null;
    viewShouYiZhuanChu.setOnClickListener(null);
    viewShouYiZhuanChu = null;
    viewWangHeZhuanChu.setOnClickListener(null);
    viewWangHeZhuanChu = null;
    viewWHQDuiHuan.setOnClickListener(null);
    viewWHQDuiHuan = null;
  }
}
