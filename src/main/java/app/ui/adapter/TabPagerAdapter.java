/*
 * Supplies a ViewPager with fragments from either an array or a list, chosen by the constructor
 * used. The array is used whenever it is set, and titles come only with the array form.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fixed fragments for a tab strip, with optional titles matched by index.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    public String[] titles;
    public List<Fragment> fragmentList;
    public Fragment[] fragments;

    public TabPagerAdapter(FragmentManager fm, String[] titles, Fragment[] fragments) {
        // With this behaviour only the page on screen is resumed; the other pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.fragments = fragments;
    }

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls getItem only when it has no fragment for that position yet, so each
        // instance is handed out once.
        return fragments != null ? fragments[position] : fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.length : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Three fragments with two titles give null for position 2.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
