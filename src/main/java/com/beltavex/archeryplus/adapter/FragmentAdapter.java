/*
 * Pager adapter that serves a fixed list of fragments, one page per list entry, with an optional
 * title per page. Page count comes from the fragment list, and titles are looked up by the same
 * position.
 */
package com.beltavex.archeryplus.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，标题可为空
 */
public class FragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private final List<T> fragments;
    private final List<String> titles;

    public FragmentAdapter(FragmentManager fm, List<T> fragments) {
        // Without titles, every page title is null.
        this(fm, fragments, null);
    }

    public FragmentAdapter(FragmentManager fm, List<T> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position must be inside the list; the pager only asks for positions below getCount.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return fragments == null ? 0 : fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A titles list shorter than the fragments gives null for the later pages; for example, 3
        // fragments and 2 titles leave page 2 untitled.
        return titles == null || position >= titles.size() ? null : titles.get(position);
    }
}
