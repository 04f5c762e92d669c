/*
 * Connects SubmitRecordDetailActivity to its inflated layout. The constructor looks up every
 * annotated view by id, stores it in the activity's field, and routes clicks on the three image
 * views to onClick. unbind reverses all of that, using the three clickable views kept here to
 * remove their listeners. unbind may run once; a second call throws.
 */
package com.app.mvvm.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.whnm.app.R;

import common.app.base.view.RoundImageView;

public class SubmitRecordDetailActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null; a null value marks the bindings as cleared.
     */
    public SubmitRecordDetailActivity target;

    /**
     * These three are kept only so unbind can detach their click listeners.
     */
    public View viewIvOne;
    public View viewIvTwo;
    public View viewIvThree;

    public SubmitRecordDetailActivity_ViewBinding(final SubmitRecordDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type; the quoted text names the field in that message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rvHead = Utils.findRequiredViewAsType(source, R.id.rvHead, "field 'rvHead'", RoundImageView.class);
        target.tvSendGuanLi = Utils.findRequiredViewAsType(source, R.id.tvSendGuanLi, "field 'tvSendGuanLi'", TextView.class);
        target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tvSendTime, "field 'tvSendTime'", TextView.class);
        target.tvSendContent = Utils.findRequiredViewAsType(source, R.id.tvSendContent, "field 'tvSendContent'", TextView.class);
        // Image views are looked up as plain Views first, so the same View can be cast for the
        // field and also receive the listener.
        view = Utils.findRequiredView(source, R.id.ivOne, "field 'ivOne' and method 'onClick'");
        target.ivOne = Utils.castView(view, R.id.ivOne, "field 'ivOne'", ImageView.class);
        viewIvOne = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap opens Photo only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on so that onClick can switch on its id.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivTwo, "field 'ivTwo' and method 'onClick'");
        target.ivTwo = Utils.castView(view, R.id.ivTwo, "field 'ivTwo'", ImageView.class);
        viewIvTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivThree, "field 'ivThree' and method 'onClick'");
        target.ivThree = Utils.castView(view, R.id.ivThree, "field 'ivThree'", ImageView.class);
        viewIvThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvFuiFu = Utils.findRequiredViewAsType(source, R.id.tvFuiFu, "field 'tvFuiFu'", TextView.class);
        target.tvHuiFuTime = Utils.findRequiredViewAsType(source, R.id.tvHuiFuTime, "field 'tvHuiFuTime'", TextView.class);
        target.tvHuiFuContent = Utils.findRequiredViewAsType(source, R.id.tvHuiFuContent, "field 'tvHuiFuContent'", TextView.class);
        target.lHuiFu = Utils.findRequiredViewAsType(source, R.id.lHuiFu, "field 'lHuiFu'", LinearLayout.class);
        target.lTop = Utils.findRequiredViewAsType(source, R.id.lTop, "field 'lTop'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SubmitRecordDetailActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer holds the views.
        target.tvTitle = null;
        target.rvHead = null;
        target.tvSendGuanLi = null;
        target.tvSendTime = null;
        target.tvSendContent = null;
        target.ivOne = null;
        target.ivTwo = null;
        target.ivThree = null;
        target.tvFuiFu = null;
        target.tvHuiFuTime = null;
        target.tvHuiFuContent = null;
        target.lHuiFu = null;
        target.lTop = null;

        // Listeners are removed through the stored views, because the activity's fields are
        // already null at this point.
        viewIvOne.setOnClickListener(null);
        viewIvOne = null;
        viewIvTwo.setOnClickListener(null);
        viewIvTwo = null;
        viewIvThree.setOnClickListener(null);
        viewIvThree = null;
    }
}
