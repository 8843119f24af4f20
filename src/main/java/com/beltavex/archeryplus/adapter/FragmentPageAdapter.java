/*
 * Pager adapter that shows one page per fragment in the given list, titled by position from an
 * optional titles list. Pages without a title fall back to the base adapter's title.
 */
package com.beltavex.archeryplus.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的页面适配器: one page per fragment of the list, titled from the optional titles list.
 */
public class FragmentPageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    /**
     * Not final because only the three-argument constructor sets it; with the short constructor it
     * stays null.
     */
    private List<String> titles;

    public FragmentPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public FragmentPageAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        this(fm, fragments);
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list yields zero pages, so the pager never calls getItem.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The size check covers a titles list shorter than the fragments; for example, 4 fragments
        // and 3 titles send page 3 to the fallback.
        if (titles != null && position < titles.size()) {
            return titles.get(position);
        }
        // PagerAdapter's own getPageTitle returns null, so an untitled page shows no text.
        return super.getPageTitle(position);
    }
}
