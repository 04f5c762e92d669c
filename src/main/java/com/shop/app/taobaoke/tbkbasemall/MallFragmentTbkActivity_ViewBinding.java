package com.shop.app.taobaoke.tbkbasemall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;

import shop.tbk.mall.main.IdRes;

public class MallFragmentTbkActivity_ViewBinding implements Unbinder {
  private MallFragmentTbkActivity target;

  public MallFragmentTbkActivity_ViewBinding(MallFragmentTbkActivity target, View source) {
    this.target = target;

    target.ptrl = Utils.findRequiredViewAsType(source, IdRes.refresh_viewsss, "field 'ptrl'", PullToRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, IdRes.content_view, "field 'listView'", PullableListView.class);
    target.mShopingCarImg = Utils.findRequiredViewAsType(source, IdRes.shoping_car, "field 'mShopingCarImg'", ImageView.class);
    target.topLin = Utils.findRequiredViewAsType(source, IdRes.allview, "field 'topLin'", RelativeLayout.class);
    target.gotop = Utils.findRequiredViewAsType(source, IdRes.gotop, "field 'gotop'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, IdRes.back, "field 'back'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, IdRes.search, "field 'search'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MallFragmentTbkActivity target = this.target;
    // unbind works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the references the activity holds to its views.
    target.ptrl = null;
    target.listView = null;
    target.mShopingCarImg = null;
    target.topLin = null;
    target.gotop = null;
    target.back = null;
    target.search = null;
  }
}
