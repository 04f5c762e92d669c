/*
 * Opens inside the generic empty-content activity. When shown, it inflates the same layout the me
 * pages use, sets the invite title, and puts the signed-in user's name into the code text. Back
 * finishes the hosting activity, because the fragment fills the whole screen.
 */
package com.app.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.whnm.app.R;

import app.core.AccountManager;
import common.app.ActivityRouter;
import common.app.EmptyContentActivity;
import common.app.lg4e.entity.Account;
import common.app.ui.view.TitleBarView;

/**
 * Inviting friends (me menu code tuiguang): the user's invitation code, shown alone in the
 * empty-content activity.
 */
public class SpreadFragment extends Fragment {

    /**
     * Callers start this intent rather than adding the fragment themselves. The extra names this
     * fragment's class for EmptyContentActivity.
     */
    public static Intent getIntent(Context context) {
        Intent intent = ActivityRouter.getIntent(context, EmptyContentActivity.class.getName());
        intent.putExtra(EmptyContentActivity.EXTRA_FRAGMENT, SpreadFragment.class.getName());
        return intent;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_me_page, container, false);
        TitleBarView titleBar = view.findViewById(R.id.title_bar);
        titleBar.setText(getString(R.string.yaoqing_haoyou));
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                requireActivity().finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        // With no signed-in account, the format argument is an empty string, so the template shows
        // with nothing filled in. Otherwise the user name is what appears as the code.
        Account account = AccountManager.getInstance().getAccount();
        ((TextView) view.findViewById(R.id.me_page_content))
                .setText(getString(R.string.me_spread_code, account == null ? "" : account.getUserName()));
        return view;
    }
}
