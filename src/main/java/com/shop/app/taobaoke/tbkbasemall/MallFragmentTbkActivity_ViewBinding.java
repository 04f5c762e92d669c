/*
 * Fills MallFragmentTbkActivity's @BindView fields from a root view by id, and clears them again
 * on unbind. It writes the fields directly, which is why they are not private. Each binding object
 * can be unbound only once.
 */
package com.shop.app.taobaoke.tbkbasemall;

import com.whnm.app.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;


public class MallFragmentTbkActivity_ViewBinding implements Unbinder {
  private MallFragmentTbkActivity target;

  public MallFragmentTbkActivity_ViewBinding(MallFragmentTbkActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has the wrong
    // type. The quoted field name appears in that error message.
    target.ptrl = Utils.findRequiredViewAsType(source, R.id.refresh_viewsss, "field 'ptrl'", PullToRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'listView'", PullableListView.class);
    target.mShopingCarImg = Utils.findRequiredViewAsType(source, R.id.shoping_car, "field 'mShopingCarImg'", ImageView.class);
    target.topLin = Utils.findRequiredViewAsType(source, R.id.allview, "field 'topLin'", RelativeLayout.class);
    target.gotop = Utils.findRequiredViewAsType(source, R.id.gotop, "field 'gotop'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MallFragmentTbkActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrl = null;
    target.listView = null;
    target.mShopingCarImg = null;
    target.topLin = null;
    target.gotop = null;
    target.back = null;
    target.search = null;
  }
}
