/*
 * Shows two order lists as pages of a pager, with a tab strip above it whose custom tab views
 * restyle themselves on selection. Both lists are RenYangOrderFragment instances, told apart only
 * by the index passed to newInstance. All setup happens in initView. It builds the title and
 * fragment arrays, wires pager and tab listeners so each follows the other, inflates one styled
 * tab view per title, then attaches the adapter and selects currentTab on both widgets. The
 * success and error callbacks take no action here.
 */
package com.app.mvvm.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.mvvm.ui.fragment.RenYangOrderFragment;
import com.app.mvvm.viewmodel.MYViewModle;
import com.google.android.material.tabs.TabLayout;
import com.shop.app.taobaoke.base.BaseActivity;
import com.whnm.app.R;

import app.ui.adapter.TabPagerAdapter;
import lib.base.ui.statusbar.StatusBarUtils;
import common.app.my.abstracts.NoScrollLazyViewPager;

public class RenYangOrderActivity extends BaseActivity<MYViewModle> {
    @BindView(R.id.tabs)
    public TabLayout tabs;

    @BindView(R.id.lTop)
    public LinearLayout lTop;

    @BindView(R.id.viewPager)
    public NoScrollLazyViewPager viewPager;

    /**
     * Parallel to tabFragments: index i is the title of the page at index i. Both arrays stay null
     * until initView runs.
     */
    public String[] tabTitles = null;
    public Fragment[] tabFragments = null;

    /**
     * Index selected on both pager and tabs at the end of initView. Nothing shown assigns it, so
     * it stays 0. It must be 0 or 1, since getTabAt returns null for any index past the two tabs
     * added here.
     */
    public int currentTab;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_ren_yang_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setTransparent(this);
        // The status bar is transparent, so the top bar is pushed down by the status bar height to
        // keep its content out from under it.
        lTop.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);

        tabTitles = new String[]{"进行中", "已出局"};

        // The argument tells the fragment which list to show, and the order here must match
        // tabTitles: 0 is the first tab, 1 the second.
        Fragment ongoingTab = RenYangOrderFragment.newInstance(0);
        Fragment outTab = RenYangOrderFragment.newInstance(1);

        tabFragments = new Fragment[]{ongoingTab, outTab};

        // Keeps the tab strip in step when the page changes by a swipe. Selecting the tab then
        // reaches onTabSelected, which sets the pager to the page it is already on.
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabs.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        this.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only tabs with a custom view are restyled. Every tab added below has one.
                View v = tab.getCustomView();
                if (v != null) {
                    TextView t = v.findViewById(R.id.tvTab);
                    t.setTextColor(RenYangOrderActivity.this.getResources().getColor(R.color.default_button_text_color));
                    t.setBackgroundResource(R.drawable.default_btn_bg);
                }
                // Passing false jumps straight to the page without the smooth-scroll animation.
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                if (v != null) {
                    TextView t = v.findViewById(R.id.tvTab);
                    t.setTextColor(RenYangOrderActivity.this.getResources().getColor(R.color.default_button_color));
                    t.setBackgroundColor(RenYangOrderActivity.this.getResources().getColor(R.color.transparent));
                }
            }
        });
        View tabNormal;
        // Tab 0 starts with the selected style and the others with the unselected style, the same
        // pair the listener applies, so the first paint matches the selection.
        for (int i = 0; i < tabTitles.length; i++) {
            // Inflated with no parent and not attached; the TabLayout takes ownership of the view
            // through setCustomView.
            tabNormal = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_renyang_order, null, false);
            TextView txtTitle = tabNormal.findViewById(R.id.tvTab);
            txtTitle.setText(tabTitles[i]);
            if (i == 0) {
                txtTitle.setTextColor(getResources().getColor(R.color.default_button_text_color));
                txtTitle.setBackgroundResource(R.drawable.default_btn_bg);
            } else {
                txtTitle.setTextColor(getResources().getColor(R.color.default_button_color));
                txtTitle.setBackgroundColor(getResources().getColor(R.color.transparent));

            }
            this.tabs.addTab(this.tabs.newTab().setCustomView(tabNormal));

        }
        // The adapter gets titles and fragments in the same order as the tabs, so tab position and
        // page position mean the same index.
        this.viewPager.setAdapter(new TabPagerAdapter(this.getSupportFragmentManager(), this.tabTitles, this.tabFragments));
        // The limit equals the tab count (2), so with two pages the other page is kept alongside
        // the shown one.
        this.viewPager.setOffscreenPageLimit(this.tabs.getTabCount());
        this.viewPager.setScroll(true);

        // The pager is set without animation and the matching tab is selected, so both start on
        // the same index.
        this.viewPager.setCurrentItem(this.currentTab, false);
        this.tabs.getTabAt(this.currentTab).select();
    }

    @Override
    public void onSuccess(String tag, Object data) {

    }

    @Override
    public boolean onError(String tag, String errorMsg) {
        // Returns false for every tag.
        return false;
    }
}
