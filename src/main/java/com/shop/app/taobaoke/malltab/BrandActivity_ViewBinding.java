/*
 * Binds BrandActivity's header views from the given root view and sends clicks on back, seach_img
 * and shoping_car to onViewClicked. References to those three clickable views are kept so that
 * unbind can remove their listeners. Unbind also clears the target's view fields, and calling it a
 * second time throws.
 */
package com.shop.app.taobaoke.malltab;

import com.whnm.app.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


public class BrandActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    public BrandActivity target;

    /**
     * The three views below are kept only so unbind can remove their click listeners.
     */
    public View backView;

    public View seachImgView;

    public View shopingCarView;

    public BrandActivity_ViewBinding(final BrandActivity target, View source)
    {
        this.target = target;

        // The description string names the field and method, and it appears in the error raised
        // when the view is missing.
        View view =
                Utils.findRequiredView(
                        source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back =
                Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // Rapid repeated clicks are filtered out before being passed on to the activity.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view =
                Utils.findRequiredView(
                        source, R.id.seach_img, "field 'seachImg' and method 'onViewClicked'");
        target.seachImg =
                Utils.castView(view, R.id.seach_img, "field 'seachImg'", ImageView.class);
        seachImgView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // These two views are bound for field access only and get no click listener.
        target.seachText = Utils.findRequiredViewAsType(source, R.id.seach_text, "field 'seachText'", EditText.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.shoping_car, "field 'shopingCar' and method 'onViewClicked'");
        target.shopingCar = Utils.castView(view, R.id.shoping_car, "field 'shopingCar'", TextView.class);
        shopingCarView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    @Override
    public void unbind()
    {
        // The field is cleared before the views are released, so a second call finds null and
        // throws.
        BrandActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.seachImg = null;
        target.seachText = null;
        target.search = null;
        target.shopingCar = null;

        // Removing the listeners stops the views from keeping a reference to the activity after
        // unbinding.
        backView.setOnClickListener(null);
        backView = null;
        seachImgView.setOnClickListener(null);
        seachImgView = null;
        shopingCarView.setOnClickListener(null);
        shopingCarView = null;
    }
}
