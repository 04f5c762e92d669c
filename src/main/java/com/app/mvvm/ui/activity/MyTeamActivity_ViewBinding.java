/*
 * Binds MyTeamActivity's eight view fields by id from the source view and sets them to null on
 * unbind; the adapter and paging fields are left alone.
 */
package com.app.mvvm.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.whnm.app.R;

public class MyTeamActivity_ViewBinding implements Unbinder {
  public MyTeamActivity target;

  public MyTeamActivity_ViewBinding(MyTeamActivity target, View source) {
    this.target = target;

    target.tvAllUser = Utils.findRequiredViewAsType(source, R.id.tvAllUser, "field 'tvAllUser'", TextView.class);
    target.tvZhiTuiUser = Utils.findRequiredViewAsType(source, R.id.tvZhiTuiUser, "field 'tvZhiTuiUser'", TextView.class);
    target.tvYouXiaoUser = Utils.findRequiredViewAsType(source, R.id.tvYouXiaoUser, "field 'tvYouXiaoUser'", TextView.class);
    target.tvJianTuiUser = Utils.findRequiredViewAsType(source, R.id.tvJianTuiUser, "field 'tvJianTuiUser'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // The field names differ from their ids here (lNoData uses ll_no_data, srl uses
    // smart_refresh_layout), so renaming either side means changing both.
    target.lNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'lNoData'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'srl'", SmartRefreshLayout.class);
    target.lTop = Utils.findRequiredViewAsType(source, R.id.lTop, "field 'lTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyTeamActivity target = this.target;
    // unbind may run only once; a second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null drops the activity's references to its views, so any later use
    // of them throws a NullPointerException.
    target.tvAllUser = null;
    target.tvZhiTuiUser = null;
    target.tvYouXiaoUser = null;
    target.tvJianTuiUser = null;
    target.rvList = null;
    target.lNoData = null;
    target.srl = null;
    target.lTop = null;
  }
}
