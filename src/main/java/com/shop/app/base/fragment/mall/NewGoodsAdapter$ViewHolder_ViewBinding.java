/*
 * Finds the four views of one new-goods row by id and stores them in the ViewHolder's fields;
 * unbind nulls them and may run only once.
 */
package com.shop.app.base.fragment.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.whnm.app.R;

public class NewGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public NewGoodsAdapter.ViewHolder target;

  public NewGoodsAdapter$ViewHolder_ViewBinding(NewGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks that id.
    target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.itemBody = Utils.findRequiredViewAsType(source, R.id.item_body, "field 'itemBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewGoodsAdapter.ViewHolder target = this.target;
    // Nulling target first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImg = null;
    target.productPrice = null;
    target.productName = null;
    target.itemBody = null;
  }
}
