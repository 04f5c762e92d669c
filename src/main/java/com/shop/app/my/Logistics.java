/*
 * A MePageActivity page for one order's delivery. onCreate shows the page image and loads the R
 * extra's URL into it. pageTitle returns the Q extra, or a fixed string when Q is empty or
 * missing, and pageContent formats a resource string with the P extra.
 */
package com.shop.app.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.app.my.MePageActivity;
import com.whnm.app.R;

import core.base.util.ImageLoader;

/**
 * The delivery of one order (a page of the me tab's marquee): extras P (order id), Q (title, may be
 * empty) and R (product image URL).
 */
public class Logistics extends MePageActivity {

    public static final String P = "order_id";
    public static final String Q = "order_title";
    /**
     * This constant named R hides the resource class inside this file, so resources below are
     * written as com.whnm.app.R.
     */
    public static final String R = "order_image";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = findViewById(com.whnm.app.R.id.me_page_image);
        image.setVisibility(View.VISIBLE);
        ImageLoader.load(this, getIntent().getStringExtra(R), image);
    }

    @Override
    public String pageTitle() {
        String title = getIntent().getStringExtra(Q);
        // TextUtils.isEmpty treats both null and "" as empty, so a missing extra also falls back.
        return TextUtils.isEmpty(title) ? getString(com.whnm.app.R.string.me_logistics) : title;
    }

    @Override
    public String pageContent() {
        return getString(com.whnm.app.R.string.me_logistics_order, getIntent().getStringExtra(P));
    }
}
