/*
 * Runs a two-tab search screen: page 0 holds SearchHistoryFragment and page 1 holds
 * SearchFragment, both in a LazyViewPager. A 2dp cursor bar slides under the chosen tab, and that
 * tab's label is recoloured. initView binds the views before building the pager, because
 * setupViewPager attaches listeners to those views. Tab clicks call highlightTab directly, while
 * page changes go through onPageSelected, which also moves the cursor using the shared
 * currentIndex.
 */
package com.shop.app.taobaoke.malltab;

import app.util.CommonUtils;
import com.whnm.app.R;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.shop.app.taobaoke.base.BaseActivity;
import com.shop.app.taobaoke.viewmodel.MainViewModle;

import common.app.my.view.LazyViewPager;


import app.search.fragment.SearchFragment;
import app.search.fragment.SearchHistoryFragment;

import lib.base.ui.statusbar.StatusBarUtils;
import app.ui.adapter.TabPagerAdapter;

import java.util.ArrayList;

public  class MySearch extends BaseActivity<MainViewModle> implements View.OnClickListener {

    public TextView tab1TextView;
    public TextView tab2TextView;
    public LazyViewPager viewPager;

    public ArrayList<Fragment> fragments;
    public View cursorView;
    /**
     * Pixel width set by initCursor. A PageChangeListener copies it into its step once, so it must
     * be set before that listener is built.
     */
    public int cursorWidth;
    /**
     * Counted twice in the step between tab slots. At 0, the step is just the cursor width.
     */
    public int cursorMargin = 0;
    /**
     * Page the cursor last moved to. onPageSelected uses it as the animation's start point and
     * then overwrites it.
     */
    public int currentIndex;
    public String keyword;

    /**
     * 上标选项卡
     */
    public final void initCursor(){
        this.cursorWidth = CommonUtils.dpToPx(this, 80);

        ViewGroup.LayoutParams params = cursorView.getLayoutParams();
        params.width = cursorWidth;
        params.height = CommonUtils.dpToPx(this, 2);
        cursorView.setLayoutParams(params);
    }
    public final void highlightTab(int position) {
        // Position 0 gives tab1 color_fceb5d and tab2 white, and position 1 swaps them. Any other
        // value leaves both white.
        int[] colors = new int[2];
        for(int i=0; i<2; i++) {
            if(i == position) colors[i] = getResources().getColor(R.color.color_fceb5d);
            else colors[i] = getResources().getColor(R.color.white);
        }
        tab1TextView.setTextColor(colors[0]);
        tab2TextView.setTextColor(colors[1]);
    }


    /**
     * 初始化Viewpager页
     */
    public void setupViewPager() {
        // Runs before PageChangeListener is built below. Otherwise that listener's offset would
        // come from a cursorWidth of 0, and the cursor would never move.
        initCursor();
        tab1TextView.setOnClickListener(new TabClickListener(0));
        tab2TextView.setOnClickListener(new TabClickListener(1));

        fragments = new ArrayList<Fragment>();
        SearchHistoryFragment tab1 = new SearchHistoryFragment();

        SearchFragment tab2 = new SearchFragment();

        // Insertion order sets the page indexes, and these match the indexes passed to the two
        // TabClickListeners.
        fragments.add(tab1);
        fragments.add(tab2);

        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new PageChangeListener());
        viewPager.setOffscreenPageLimit(2);
    }

    public void bindViews() {

        LinearLayout status_bar=findViewById(R.id.status_bar);
        LinearLayout.LayoutParams p2=(LinearLayout.LayoutParams)status_bar.getLayoutParams();
        p2.height = StatusBarUtils.getStatusBarHeight(this);
        status_bar.setLayoutParams(p2);
        tab1TextView = this.findViewById(R.id.tv_guid1);
        tab2TextView = this.findViewById(R.id.tv_guid2);
        findViewById(R.id.backImageView).setOnClickListener(this);
        viewPager = this.findViewById(R.id.viewpager);
        cursorView = findViewById(R.id.cursor);
    }
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_mysearch_tbk;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backImageView) {
            finish();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
         keyword = getIntent().getStringExtra("keyword");

        bindViews();
        setupViewPager();


    }

    @Override
    public void onSuccess(String key, Object data) {
    }

    @Override
    public boolean onError(String key, String message) {
        return false;
    }

    public class TabClickListener implements View.OnClickListener {
        public int tabIndex = 0;

        public TabClickListener(int tabIndex) {
            this.tabIndex = tabIndex;
        }

        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(tabIndex);
            highlightTab(tabIndex);
        }

    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        public int offset;

        public PageChangeListener() {
            // Step per tab, fixed at construction. With a margin of 0 and an 80dp cursor at
            // density 2, offset = 0*2 + 160 = 160 px.
            this.offset = cursorMargin * 2 + cursorWidth;
        }

        @Override
        public void onPageSelected(int position) {
            // Going from page 0 to page 1 with an offset of 160 animates x from 0 to 160, and
            // going back runs from 160 to 0. currentIndex is read first and only then updated.
            Animation animation = new TranslateAnimation( offset * currentIndex, offset * position, 0, 0);
            currentIndex = position;
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(200);
            cursorView.startAnimation(animation);
            highlightTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float arg1, int arg2) {

        }
    }
}
