/*
 * Looks up the authentication screen's views by id, stores them in the fields of the given
 * AuthenticationMVVM, and routes taps on the zimg, bimg and approve views to its onClick. The
 * constructor does all of the binding in one pass. The three clickable views are also kept in this
 * object's own fields so that unbind can later find them again. unbind releases everything and may
 * be called only once after construction.
 */
package com.app.my.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.whnm.app.R;

import common.app.ui.view.LeanTextView;
import common.app.ui.view.StepProgressView;
import common.app.ui.view.TitleBarView;

/**
 * 实名认证
 */
public class AuthenticationMVVM_ViewBinding implements Unbinder {
  public AuthenticationMVVM target;

  /**
   * Kept so that unbind can remove the click listeners; these three are the only views that get a
   * listener here.
   */
  public View zimgView;
  public View bimgView;
  public View approveView;

  /**
   * Each findRequiredView call throws if the id is absent from source, and castView throws if the
   * view has another type. The quoted description only feeds that error message.
   */
  public AuthenticationMVVM_ViewBinding(final AuthenticationMVVM target, View source) {
    this.target = target;

    target.mStepProgressView = Utils.findRequiredViewAsType(source, R.id.stepProgressView, "field 'mStepProgressView'", StepProgressView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.zimg, "field 'zimg' and method 'onClick'");
    target.zimg = Utils.castView(view, R.id.zimg, "field 'zimg'", ImageView.class);
    zimgView = view;
    // DebouncingOnClickListener filters rapid repeated taps before forwarding the view to onClick,
    // so onClick has to tell zimg, bimg and approve apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bimg, "field 'bimg' and method 'onClick'");
    target.bimg = Utils.castView(view, R.id.bimg, "field 'bimg'", ImageView.class);
    bimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.zimgZhezhao = Utils.findRequiredViewAsType(source, R.id.zimgzhezhao, "field 'zimgZhezhao'", LeanTextView.class);
    target.bimgZhezhao = Utils.findRequiredViewAsType(source, R.id.bimgzhezhao, "field 'bimgZhezhao'", LeanTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.cardno = Utils.findRequiredViewAsType(source, R.id.cardno, "field 'cardno'", EditText.class);
    view = Utils.findRequiredView(source, R.id.approve, "field 'approve' and method 'onClick'");
    target.approve = Utils.castView(view, R.id.approve, "field 'approve'", Button.class);
    approveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.town = Utils.findRequiredViewAsType(source, R.id.town, "field 'town'", TextView.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", TextView.class);
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
  }

  @Override
  public void unbind() {
    AuthenticationMVVM target = this.target;
    // A second call finds target already null and fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStepProgressView = null;
    target.zimg = null;
    target.bimg = null;
    target.zimgZhezhao = null;
    target.bimgZhezhao = null;
    target.name = null;
    target.cardno = null;
    target.approve = null;
    target.area = null;
    target.address = null;
    target.town = null;
    target.comments = null;
    target.titleBarView = null;

    // Removing the listeners breaks the views' references to the anonymous classes, which hold
    // target.
    zimgView.setOnClickListener(null);
    zimgView = null;
    bimgView.setOnClickListener(null);
    bimgView = null;
    approveView.setOnClickListener(null);
    approveView = null;
  }
}
