/*
 * Pager adapter backed by a fixed fragment list: the page count is the list size, each page
 * returns its fragment, and titles come from a parallel array.
 */
package com.zendenex.zendenex.adapters.myadapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 分页标签的 ViewPager 适配器：每页一个 Fragment，标题依次取自 titles（TabLayout.setupWithViewPager 读取）。
 */
public class FragmentOrderListAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private String[] mTitles;

    public FragmentOrderListAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing titles array, or a position past its end, gives "", so 4 fragments with 3
        // titles leaves the last tab blank.
        return mTitles != null && position < mTitles.length ? mTitles[position] : "";
    }
}
