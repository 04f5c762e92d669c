/*
 * Binds the adapter's row holder to its inflated row: the constructor finds each view by id and
 * stores it in the matching holder field, and unbind later sets those fields back to null.
 * Construction has to happen once per inflated row, before getView reads any holder field. unbind
 * can succeed only once per binding, because the first call clears target and any later call
 * throws.
 */
package com.shop.app.taobaoke.malltab.adapter;

import com.whnm.app.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class ShoppingGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind, which sets this to null and so marks the binding as spent.
   */
  public ShoppingGridViewAdapter.ViewHolder target;

  /**
   * The lookups here use the R ids of the holder's @BindView annotations, and both must name the
   * same views.
   */
  public ShoppingGridViewAdapter$ViewHolder_ViewBinding(ShoppingGridViewAdapter.ViewHolder target,
      View source) {
    // Kept so that unbind can reach the same holder later; the lookups below write straight into
    // its public fields.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when source
    // has no view with this id or the view is not of the given class. A row layout that lacks any
    // of these ids therefore fails while the holder is being built, not later during binding.
    target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.huaxian = Utils.findRequiredViewAsType(source, R.id.huaxian, "field 'huaxian'", TextView.class);
    target.productCollection = Utils.findRequiredViewAsType(source, R.id.product_collection, "field 'productCollection'", TextView.class);
    target.productShop = Utils.findRequiredViewAsType(source, R.id.product_shop, "field 'productShop'", TextView.class);
    // chanpin and chanpin1 are the containers for the two products in a row; getView toggles their
    // visibility and attaches the tap that opens the product details.
    target.chanpin = Utils.findRequiredViewAsType(source, R.id.chanpin, "field 'chanpin'", LinearLayout.class);
    // The lookups from here through chanpin1 repeat the ones above for the row's second product,
    // using the ids ending in 1.
    target.productImg1 = Utils.findRequiredViewAsType(source, R.id.product_img1, "field 'productImg1'", ImageView.class);
    target.productName1 = Utils.findRequiredViewAsType(source, R.id.product_name1, "field 'productName1'", TextView.class);
    target.productPrice1 = Utils.findRequiredViewAsType(source, R.id.product_price1, "field 'productPrice1'", TextView.class);
    target.huaxian1 = Utils.findRequiredViewAsType(source, R.id.huaxian1, "field 'huaxian1'", TextView.class);
    target.productCollection1 = Utils.findRequiredViewAsType(source, R.id.product_collection1, "field 'productCollection1'", TextView.class);
    target.productShop1 = Utils.findRequiredViewAsType(source, R.id.product_shop1, "field 'productShop1'", TextView.class);
    target.chanpin1 = Utils.findRequiredViewAsType(source, R.id.chanpin1, "field 'chanpin1'", LinearLayout.class);
    target.fenxiangTextView = Utils.findRequiredViewAsType(source, R.id.fenxiangTextView, "field 'fenxiangTextView'", TextView.class);
    target.fenxiangTextView1 = Utils.findRequiredViewAsType(source, R.id.fenxiangTextView1, "field 'fenxiangTextView1'", TextView.class);
    // The quan layouts hold the coupon badge, which getView shows or hides from each product's
    // coupon amount.
    target.quanLinearLayout = Utils.findRequiredViewAsType(source, R.id.quanLinearLayout, "field 'quanLinearLayout'", LinearLayout.class);
    target.quanLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.quanLinearLayout1, "field 'quanLinearLayout1'", LinearLayout.class);
    target.imgviewRelativeLayout = Utils.findRequiredViewAsType(source, R.id.imgviewRelativeLayout, "field 'imgviewRelativeLayout'", RelativeLayout.class);
    target.videoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.videoRelativeLayout, "field 'videoRelativeLayout'", RelativeLayout.class);
    target.imgviewRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.imgviewRelativeLayout1, "field 'imgviewRelativeLayout1'", RelativeLayout.class);
    target.videoRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.videoRelativeLayout1, "field 'videoRelativeLayout1'", RelativeLayout.class);
    target.typeImageView = Utils.findRequiredViewAsType(source, R.id.typeImageView, "field 'typeImageView'", ImageView.class);
    target.text1TextView = Utils.findRequiredViewAsType(source, R.id.text1TextView, "field 'text1TextView'", TextView.class);
    target.text2TextView = Utils.findRequiredViewAsType(source, R.id.text2TextView, "field 'text2TextView'", TextView.class);
    target.typeImageView1 = Utils.findRequiredViewAsType(source, R.id.typeImageView1, "field 'typeImageView1'", ImageView.class);
    target.text1TextView1 = Utils.findRequiredViewAsType(source, R.id.text1TextView1, "field 'text1TextView1'", TextView.class);
    target.text2TextView1 = Utils.findRequiredViewAsType(source, R.id.text2TextView1, "field 'text2TextView1'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local first, so it can be set to null before the holder's fields
    // are cleared.
    ShoppingGridViewAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so callers must unbind at most
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the holder no longer refers to the row's views, and any holder code that
    // still dereferences these fields would throw NullPointerException.
    target.productImg = null;
    target.productName = null;
    target.productPrice = null;
    target.huaxian = null;
    target.productCollection = null;
    target.productShop = null;
    target.chanpin = null;
    target.productImg1 = null;
    target.productName1 = null;
    target.productPrice1 = null;
    target.huaxian1 = null;
    target.productCollection1 = null;
    target.productShop1 = null;
    target.chanpin1 = null;
    target.fenxiangTextView = null;
    target.fenxiangTextView1 = null;
    target.quanLinearLayout = null;
    target.quanLinearLayout1 = null;
    target.imgviewRelativeLayout = null;
    target.videoRelativeLayout = null;
    target.imgviewRelativeLayout1 = null;
    target.videoRelativeLayout1 = null;
    target.typeImageView = null;
    target.text1TextView = null;
    target.text2TextView = null;
    target.typeImageView1 = null;
    target.text1TextView1 = null;
    target.text2TextView1 = null;
  }
}
