/*
 * Connects WHQuanDuiHuanActivity to its layout. The constructor looks up each annotated view by id
 * into the activity's fields and sends clicks on the confirm view to the no-argument onClick.
 * unbind clears those fields and the listener; calling it a second time throws
 * IllegalStateException.
 */
package com.app.mvvm.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.whnm.app.R;

import common.app.ui.view.TitleBarView;

public class WHQuanDuiHuanActivity_ViewBinding implements Unbinder {
    public WHQuanDuiHuanActivity target;

    /**
     * Kept so unbind can remove the confirm listener after the activity field has been cleared.
     */
    public View viewTvQueDing;

    public WHQuanDuiHuanActivity_ViewBinding(final WHQuanDuiHuanActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or has the wrong type, naming the
        // field in the message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
        target.trans_way = Utils.findRequiredViewAsType(source, R.id.trans_way, "field 'trans_way'", Spinner.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
        target.tvBiLi = Utils.findRequiredViewAsType(source, R.id.tvBiLi, "field 'tvBiLi'", TextView.class);
        target.tvDaoZhangNum = Utils.findRequiredViewAsType(source, R.id.tvDaoZhangNum, "field 'tvDaoZhangNum'", TextView.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvQueDing, "field 'tvQueDing' and method 'onClick'");
        target.tvQueDing = Utils.castView(view, R.id.tvQueDing, "field 'tvQueDing'", TextView.class);
        viewTvQueDing = view;
        // Quick repeated taps on confirm are ignored, which limits duplicate submit calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
        target.lTop = Utils.findRequiredViewAsType(source, R.id.lTop, "field 'lTop'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WHQuanDuiHuanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Marks the binding as cleared before the views are released.
        this.target = null;

        target.titleBar = null;
        target.trans_way = null;
        target.rvList = null;
        target.etNum = null;
        target.tvBiLi = null;
        target.tvDaoZhangNum = null;
        target.etPwd = null;
        target.tvQueDing = null;
        target.lTop = null;

        // Detaches the listener, which still refers to the activity.
        viewTvQueDing.setOnClickListener(null);
        viewTvQueDing = null;
    }
}
