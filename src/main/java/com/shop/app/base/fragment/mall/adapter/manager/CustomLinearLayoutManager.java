/*
 * Lets a caller freeze vertical scrolling of a RecyclerView list. setScrollEnabled flips a flag
 * that canScrollVertically checks, so the change applies the next time the list asks whether it
 * may scroll.
 */
package com.shop.app.base.fragment.mall.adapter.manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A linear layout manager whose vertical scrolling can be switched off.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    public boolean scrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold: clearing the flag stops vertical scrolling, but setting it
        // cannot make a horizontal layout scroll vertically.
        return scrollEnabled && super.canScrollVertically();
    }
}
