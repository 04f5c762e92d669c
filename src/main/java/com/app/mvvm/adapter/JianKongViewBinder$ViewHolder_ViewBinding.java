/*
 * Looks up the three views of a JianKongViewBinder.ViewHolder by id in the source view and assigns
 * them to the holder's public fields, and unbind clears those fields again.
 */
package com.app.mvvm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.whnm.app.R;

public class JianKongViewBinder$ViewHolder_ViewBinding implements Unbinder {
  public JianKongViewBinder.ViewHolder holder;

  public JianKongViewBinder$ViewHolder_ViewBinding(JianKongViewBinder.ViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the string only names the field in that error.
    holder.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    holder.tvTilte = Utils.findRequiredViewAsType(source, R.id.tvTilte, "field 'tvTilte'", TextView.class);
    holder.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
  }

  @Override
  public void unbind() {
    JianKongViewBinder.ViewHolder holder = this.holder;
    // A second call to unbind finds the holder already nulled and throws here.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivImg = null;
    holder.tvTilte = null;
    holder.tvDes = null;
  }
}
