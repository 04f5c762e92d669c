package com.shop.app.taobaoke.malltab.adapter;

import com.whnm.app.R;
import android.widget.TextView;

import butterknife.BindView;

/**
 * LetterAdapter$ViewHolder_ViewBinding fills this field using R.id.name.
 */
public class LetterAdapter$ViewHolder {
    @BindView(3916)
    public TextView name;
}
