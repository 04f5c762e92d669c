/*
 * Runs a two-tab collection screen in which each tab label drives one page of a swipeable pager,
 * and the two stay in step in both directions. A tab click moves the pager, and a swipe restyles
 * the labels. Both paths meet in updateTabColors, which gives exactly one label the highlight
 * background and white text. The views found in initView must be in place before initData attaches
 * listeners and the adapter to them.
 */
package com.shop.app.taobaoke.tbkbasemall;

import com.whnm.app.R;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import common.app.mall.BaseActivity;
import common.app.my.view.LazyViewPager;
import common.app.ui.view.TitleBarView;

import lib.base.ui.statusbar.StatusBarUtils;
import app.ui.adapter.TabPagerAdapter;


import app.collect.CollectItemFragment;

import java.util.ArrayList;

/**
 * Collection screen with two tab labels over a pager; the pager holds one collection page per
 * tab, added in initData.
 */
public class Collectiontbk extends BaseActivity implements View.OnClickListener {
    private TextView tab1;
    private TextView tab2;
    private int currentTab;
    /**
     * Position i holds the page for tab i, so this order must match the indices 0 and 1 passed to
     * TabClickListener and tested in updateTabColors.
     */
    private ArrayList<Fragment> fragments;
    private LazyViewPager viewPager;

    private TitleBarView titleBar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_collectiontbk);
    }

    /**
     * Looks up the title bar, both tab labels and the pager; initData dereferences all of them, so
     * it must run after this.
     */
    @Override
    public void initView() {
        super.initView();
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        titleBar= findViewById(R.id.title_bar);
        tab1 = findViewById(R.id.tv_guid1);
        tab2 = findViewById(R.id.tv_guid2);
        viewPager = findViewById(R.id.viewpager);
    }

    @Override
    public void initData() {
        super.initData();
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        tab1.setOnClickListener(new TabClickListener(0));
        tab2.setOnClickListener(new TabClickListener(1));

        fragments = new ArrayList<>();
        // One page per tab.
        fragments.add(CollectItemFragment.newInstance(tab1.getText().toString()));
        fragments.add(CollectItemFragment.newInstance(tab2.getText().toString()));

        // Each page is built from its own tab's current text, so page order equals tab order. The
        // change listener is added after setCurrentItem(0), so the first tab keeps its layout
        // styling until the user selects a tab.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new TabPageChangeListener());
    }

    private class TabPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            currentTab = position;
            updateTabColors(position);
        }

    }

    /**
     * The selected index gets white text and the highlight background, and every other index gets
     * the dimmer text color; for example, selected = 1 gives colors {three-color, white} and
     * highlights tab2. Any value other than 0 highlights tab2.
     */
    private void updateTabColors(int selected) {
        int colors[] = new int[2];
        for (int index = 0; index < 2; index++) {
            if (index == selected) {
                colors[index] = getResources().getColor(R.color.white);
            } else {
                colors[index] = getResources().getColor(R.color.default_text_three_color);
            }
        }
        // Both backgrounds are cleared first so the previously selected label loses its highlight
        // before the new one is set.
        tab1.setBackgroundResource(R.color.transparent);
        tab2.setBackgroundResource(R.color.transparent);
        if (selected == 0) {
            tab1.setBackgroundResource(R.drawable.r_hong_bgs);
        } else {
            tab2.setBackgroundResource(R.drawable.r_hong_bgs);
        }
        tab1.setTextColor(colors[0]);
        tab2.setTextColor(colors[1]);
    }

    private class TabClickListener implements View.OnClickListener {
        private int tabIndex = 0;

        public TabClickListener(int index) {
            this.tabIndex = index;
        }

        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(tabIndex);
            // The colors are updated directly because setCurrentItem on the page already showing
            // fires no onPageSelected, so re-clicking the current tab still restyles it.
            updateTabColors(tabIndex);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
        }

    }
}
