/*
 * Switches four fragments under a bottom bar by hiding and showing them in one container. Each
 * fragment is created on first use and found again later by its tag. Back presses on the news tab
 * go to that fragment first.
 */
package com.app.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.base.fragment.me.NewMeFragment;
import com.app.mvvm.ui.fragment.HomeMainFragment;
import com.app.mvvm.ui.fragment.ZiXunFragment;
import com.shop.app.base.fragment.mall.MallHomeFragment;
import com.whnm.app.R;

/**
 * The main screen: a bottom bar of four tabs over their fragments.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Fragment tags by tab index; index i here must match TAB_IDS[i] and case i of createTab.
     */
    public static final String[] TABS = {
            "com.app.mvvm.ui.fragment.HomeMainFragment",
            "com.shop.app.base.fragment.mall.MallHomeFragment",
            "com.app.mvvm.ui.fragment.ZiXunFragment",
            "com.app.base.fragment.me.NewMeFragment"};
    /**
     * Each of these views must be a TextView, because selectTab sets its text colour.
     */
    public static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_mall, R.id.tab_news, R.id.tab_me};

    public LinearLayout bottomBar;
    /**
     * -1 means no tab is shown yet, so the first selectTab(0) is not skipped.
     */
    public int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bottomBar = findViewById(R.id.bottom_bar);
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        // Tab 0 opens at start.
        selectTab(0);
    }

    public void selectTab(int index) {
        // A tap on the tab already shown does nothing.
        if (index == currentTab) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (currentTab >= 0) {
            Fragment current = manager.findFragmentByTag(TABS[currentTab]);
            if (current != null) {
                transaction.hide(current);
            }
        }
        // Once added, a fragment stays in the manager, so coming back to a tab keeps its state
        // instead of building it again.
        Fragment fragment = manager.findFragmentByTag(TABS[index]);
        if (fragment != null) {
            transaction.show(fragment);
        } else {
            fragment = createTab(index);
            transaction.add(R.id.main_content, fragment, TABS[index]);
        }
        // The commit is allowed even after state has been saved, at the cost that this switch can
        // be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
        // The selected tab gets the selected colour and all the others get the normal one.
        for (int i = 0; i < TAB_IDS.length; i++) {
            ((TextView) findViewById(TAB_IDS[i])).setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.tab_selected : R.color.tab_normal));
        }
        currentTab = index;
    }

    @Override
    public void onBackPressed() {
        // While the news tab shows, back goes back in its page; handleBack is true when the page has no history.
        Fragment news = getSupportFragmentManager().findFragmentByTag(TABS[2]);
        // The cast holds because the tag for index 2 is only ever added with a ZiXunFragment from
        // createTab. When handleBack returns false the press ends here; otherwise the activity
        // handles it as usual.
        if (currentTab == 2 && news != null && !((ZiXunFragment) news).handleBack()) {
            return;
        }
        super.onBackPressed();
    }

    public Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new HomeMainFragment();
            case 1:
                return new MallHomeFragment();
            case 2:
                return new ZiXunFragment();
            // Index 3, or any index outside 0 to 2, gives the me tab.
            default:
                return new NewMeFragment();
        }
    }
}
