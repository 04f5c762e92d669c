/*
 * Binds the form's seven views by id into ShenGouActivity and routes clicks on the confirm view to
 * its onClick. unbind clears the fields and detaches that click listener.
 */
package com.app.mvvm.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.whnm.app.R;

public class ShenGouActivity_ViewBinding implements Unbinder {
  public ShenGouActivity target;

  /**
   * Kept separately from the target's field so unbind can still detach the listener after
   * target.tvQueDing is nulled.
   */
  public View queDingView;

  public ShenGouActivity_ViewBinding(final ShenGouActivity target, View source) {
    this.target = target;

    View view;
    target.tvShengYuEdu = Utils.findRequiredViewAsType(source, R.id.tvShengYuEdu, "field 'tvShengYuEdu'", TextView.class);
    target.tvRenGouYuE = Utils.findRequiredViewAsType(source, R.id.tvRenGouYuE, "field 'tvRenGouYuE'", TextView.class);
    target.etShenGouNum = Utils.findRequiredViewAsType(source, R.id.etShenGouNum, "field 'etShenGouNum'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    // Looked up untyped first because the same view serves both the field and the click binding;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tvQueDing, "field 'tvQueDing' and method 'onClick'");
    target.tvQueDing = Utils.castView(view, R.id.tvQueDing, "field 'tvQueDing'", TextView.class);
    queDingView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // reset has run, so a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.lTop = Utils.findRequiredViewAsType(source, R.id.lTop, "field 'lTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShenGouActivity target = this.target;
    // A repeat unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShengYuEdu = null;
    target.tvRenGouYuE = null;
    target.etShenGouNum = null;
    target.etPwd = null;
    target.tvQueDing = null;
    target.tvDes = null;
    target.lTop = null;

    // Detaching the listener lets the view no longer hold a reference back to the target.
    queDingView.setOnClickListener(null);
    queDingView = null;
  }
}
