/*
 * Reuses the grid adapter as it is and swaps only itemLayout, in its constructor, before any
 * holder is made.
 */
package com.app.base.fragment.me;

import android.content.Context;

import com.whnm.app.R;

/**
 * The me menu as a list: one row (icon, title) per item; a tap goes to the listener.
 */
public class MeMenuListAdapter extends MeMenuGridAdapter {

    public MeMenuListAdapter(Context context) {
        super(context);
        itemLayout = R.layout.item_me_menu_list;
    }
}
