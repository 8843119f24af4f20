/*
 * Builds the discover screen: seven titled child pages in a ViewPager with a sliding tab strip,
 * plus an offline banner. afterBindView registers a network receiver and the event bus, sizes the
 * status-bar spacer, and fills the parallel title and fragment lists. onDestroyView unregisters
 * both. Network changes toggle the banner and forward reconnects to every child page. A sticky
 * BattleBannerJumpEvent switches the pager to the match page.
 */
package com.beltavex.archeryplus.fragment;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.FragmentPageAdapter;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.entity.event.BattleBannerJumpEvent;
import com.beltavex.archeryplus.netstate.NetWifiReceiver;
import com.beltavex.archeryplus.ui.aliyun.video.ShortVideoFragment;
import com.beltavex.archeryplus.ui.edu.EduHomeFragment;
import com.beltavex.archeryplus.ui.gym.SelectGymFragment;
import com.beltavex.archeryplus.ui.match.MatchFragment;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.shopping.HomeMallFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现页面
 */

public class FindFragment extends BaseFragment implements NetWifiReceiver.OnNetChangeListener {

    @BindView(R.id.status_view)
    View view;
    @BindView(R.id.net_layout)
    LinearLayout netLayout;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Tab titles, index-aligned with fragments; both lists must stay in the same order and length.
     */
    private List<String> tips = new ArrayList<>();
    /**
     * Every entry is cast to BaseFragment in netConnect, so each page added here must extend it.
     */
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    public int getLayout() {
        return R.layout.fragment_find;
    }

    @Override
    public void afterBindView() {
        //网络
        NetWifiReceiver.registerNetReceiver(getContext(), this);
        EventBus.getDefault().register(this);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Gives the spacer view the status bar's height, so the tabs sit below it.
        params.height = ScreenInfo.getStatusHeight(getApplicationContext());
        tips.add("推荐");
        tips.add("视频");
        tips.add("箭馆");
        tips.add("商城");
        tips.add("资讯");
        tips.add("赛事");
        tips.add("教学");
        // Order fixes indices: 0 recommend, 1 video, 2 gym, 3 mall, 4 info, 5 match, 6 edu.
        // onEvent depends on index 5.
        fragments.add(new DiscoverFragment());
        fragments.add(new ShortVideoFragment());
        fragments.add(new SelectGymFragment());
        fragments.add(new HomeMallFragment());
        fragments.add(new InfoFragment());
        fragments.add(new MatchFragment());
        fragments.add(new EduHomeFragment());
        viewPager.setAdapter(new FragmentPageAdapter(getChildFragmentManager(), fragments, tips));
        tabLayout.setViewPager(viewPager);
        // Keeps four pages on each side of the current one alive, so with seven pages, the pages
        // nearest the current one keep their state.
        viewPager.setOffscreenPageLimit(4);

    }

    @Override
    public void goTop() {

    }

    public void refresh() {

    }


    @Override
    public void onDestroyView() {
        NetWifiReceiver.unRegister(getContext(), this);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Sticky, so an event posted before this fragment registers is still delivered on
     * registration.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEvent(BattleBannerJumpEvent event) {
        Log.d("info","===FindFragment      MAIN");
        if (viewPager!=null) {
            // 切换页面推迟到下一次消息循环
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    Log.d("info","===viewPager.setCurrentItem(5, false)");
                    viewPager.setCurrentItem(5, false);
                }
            });
        }
    }

    @Override
    public void wifiOpen() {
        Loger.e("wifiOpen");
    }

    @Override
    public void wifiClose() {
        Loger.e("wifiClose");
    }

    @Override
    public void wifiLevel(int what) {
        Loger.e("wifiLevel");
    }

    @Override
    public void netConnect() {
        Loger.e("netConnect");
        // Hides the offline banner and lets each child reset itself; DiscoverFragment skips the
        // reset if it has not been created.
        netLayout.setVisibility(View.GONE);
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment baseFragment = (BaseFragment) fragments.get(i);
            baseFragment.netConnect();
        }
    }

    @Override
    public void netDisconnect() {
        Loger.e("netDisconnect");
        netLayout.setVisibility(View.VISIBLE);
    }
}
