/*
 * Hosts a tab strip over a view pager for the battle section. Once views are bound, it fills the
 * pager with a single PkFragment page and links the tabs to it. Show and hide changes feed the
 * inherited lazy-load flags. lazyLoad returns early until the fragment is prepared, visible and
 * not yet loaded.
 */
package com.beltavex.archeryplus.fragment.battle;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.widget.TypeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BattleFragment extends LazyFragment {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Backing list for the pager adapter; getItem indexes it directly, so it must hold at least
     * getCount() entries.
     */
    final List<Fragment> list = new ArrayList<>();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Keeps the inherited visibility flag in step with show and hide before lazyLoad is
        // retried.
        isVisible = !hidden;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || hasLoad) {
            return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TypeView event) {
        if (viewpager == null) {

        } else {

        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_battle;
    }

    @Override
    public void afterBindView() {
        //BattleFragment中添加ViewPagerFragment
        hasLoad = true;
        list.add(new PkFragment());
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                // With a count of 1 only position 0 exists, so the tab shows the first title.
                return 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Pk赛" : "赛事";
            }
        });
        tablayout.setupWithViewPager(viewpager);
    }
}
