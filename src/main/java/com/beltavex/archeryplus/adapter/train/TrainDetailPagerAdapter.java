/*
 * Supplies a pager with prebuilt fragments in list order. The state adapter may destroy distant
 * pages and later call getItem again, and it gets back the same instance from the list.
 */
package com.beltavex.archeryplus.adapter.train;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of a training record's detail, one fragment per end.
 */
public class TrainDetailPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragmentList;

    public TrainDetailPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
