/*
 * Hosts the live tab: a ViewPager with a live-watching page and a playback page, inside a
 * PagerManager that can put a network-error view over the content. The selected page index is kept
 * in position, and reload, refresh and goTop are sent to that child. Tapping start_live sends a
 * user without an access token to login. Otherwise it requests location permission under code 102,
 * checks GPS, and starts Baidu location. The first fix received while resumed goes to
 * LocationGymPresenter, whose callbacks either open StartLiveActivity with the gym or show a
 * toast. EventBus events switch tabs and show or clear the error view.
 */
package com.beltavex.archeryplus.fragment.tab;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.flyco.tablayout.SlidingTabLayout;
import com.umeng.analytics.MobclickAgent;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.FragmentAdapter;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.entity.arrow.LocationGym;
import com.beltavex.archeryplus.entity.event.ChangeLiveTabEvent;
import com.beltavex.archeryplus.entity.event.ErrorPageEvent;
import com.beltavex.archeryplus.fragment.live.BattleHistoryFragment;
import com.beltavex.archeryplus.fragment.live.BattleLiveFragment;
import com.beltavex.archeryplus.listener.RefreshFragmentlistener;
import com.beltavex.archeryplus.presenter.LocationGymPresenter;
import com.beltavex.archeryplus.presenter.impl.LocationGymPresenterImpl;
import com.beltavex.archeryplus.ui.live.StartLiveActivity;
import com.beltavex.archeryplus.ui.register.LoginTypeActivity;
import com.beltavex.archeryplus.util.BaiduLocationManager;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.LocationGymView;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des:直播
 */
public class LiveFragment extends BaseFragment implements RefreshFragmentlistener, BaiduLocationManager.OnLocationListener, PagerManager.OnReloadListener, LocationGymView{

    /**
     * The child pages and their tab titles share indices: 0 is live watching and 1 is playback.
     * position uses the same indices.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> titles = new ArrayList<>();


    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    BattleLiveFragment battleLiveFragment;
    BattleHistoryFragment personalLiveFrament;
    PagerManager pagerManager;
    /**
     * These fields are copied from the last accepted location fix; the gym lookup itself reads the
     * fix directly.
     */
    private double latitude;
    private double longitude;
    private String city;
    private LocationGymPresenter locationGymPresenter;
    /**
     * Index of the page last selected in the ViewPager. It starts at 0, matching the first page,
     * and decides which child receives reload, refresh and goTop.
     */
    private int position;

    @Override
    public int getLayout() {
        return R.layout.fragment_live;
    }

    @Override
    public void afterBindView() {
        // This registration is paired with the unregister in onDestroy, so tab-change and
        // error-page events arrive only between those two points.
        EventBus.getDefault().register(this);
        pagerManager = new PagerManager();
        // This fragment is passed as the reload listener, so the reload method below is what
        // PagerManager calls back.
        pagerManager.setUpWithContent(getContext(), root, content, this);


        battleLiveFragment = new BattleLiveFragment();
        personalLiveFrament = new BattleHistoryFragment();
        locationGymPresenter = new LocationGymPresenterImpl(this);

        fragmentList.add(battleLiveFragment);
        fragmentList.add(personalLiveFrament);
        titles.add("现场围观");
        titles.add("回放");

        // Pages are created through the child fragment manager so their lifecycle follows this
        // fragment. The adapter must be set before tabLayout.setViewPager, which needs a pager
        // with an adapter.
        viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragmentList, titles));
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the selection is recorded; the scroll callbacks have nothing to do.
                LiveFragment.this.position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.start_live})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_live:
                MobclickAgent.onEvent(getActivity(),"start_person_live_click");
                // TextUtils.isEmpty treats both null and empty tokens as logged out. The login
                // screen is opened with isback=true.
                if (TextUtils.isEmpty(DemoCache.getLoginBean().getAccessToken())) {
                    Intent intent = new Intent(getActivity(), LoginTypeActivity.class);
                    intent.putExtra("isback", true);
                    startActivity(intent);
                } else {
                    // Code 102 must match the @PermissionGrant and @PermissionDenied methods
                    // below, which the permission proxy calls when the result comes back.
                    MPermissions.requestPermissions(LiveFragment.this, 102,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION);
                }
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeLiveTabEvent tabEvent) {
        // The index comes straight from the event; changing the page then fires onPageSelected,
        // which updates position.
        viewPager.setCurrentItem(tabEvent.getIndex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorPageEvent event) {
        // The error view is shown only when the event targets the visible page. Any other event,
        // including a show for a hidden page, resets the pager. Example: with position 1, an event
        // with page 0 and show true takes the reset branch.
        if (event.isShow() && position == event.getPage()) {
            pagerManager.showNetworkError();
        } else {
            pagerManager.reset();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void reload() {
        // Any position other than 0 reloads the playback page.
        if (position == 0) {
            battleLiveFragment.reload();
        } else {
            personalLiveFrament.reload();
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }


    @Override
    public void getLocationGymSuccess(LocationGym gym) {
        Intent intent = new Intent(getActivity(), StartLiveActivity.class);
        intent.putExtra("location", gym.getGym());
        getActivity().startActivity(intent);
    }

    @Override
    public void noGym() {
        ToasUtil.showCenterToast("您不在箭馆中，暂不能开启个人录播");
    }

    @Override
    public void showTips(String msg) {

    }

    /**
     * Having the permission is not enough: if the GPS provider is off, the user is offered the
     * system location settings and location is not started.
     */
    @PermissionGrant(102)
    public void grantSuccess() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gps) {
            final BaseDialog dialog = new BaseDialog(getActivity());
            dialog.setTitle("").setContent("请打开GPS开关");
            dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });
            dialog.show();
        } else {
            // The listener is set before start so that fixes reach onLocationSuccess.
            BaiduLocationManager.getInstance().setOnLocationListener(this);
            BaiduLocationManager.getInstance().start();
        }
    }

    @PermissionDenied(102)
    public void grantError() {
        final BaseDialog baseDialog = new BaseDialog(getActivity());
        baseDialog.setContent("个人录播需要开启定位，是否前往设置开启定位？");
        baseDialog.setConfirmText("前往");
        baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                Intent settingIntent = AppManager.getSettingIntent(getActivity());
                startActivity(settingIntent);
            }
        });
        baseDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // MPermissions dispatches by request code to grantSuccess or grantError before the base
        // class sees the result.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Set in onPause and cleared in onResume. onLocationSuccess ignores fixes that arrive while it
     * is true.
     */
    boolean isPause;

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    public void onLocationSuccess(BDLocation bdLocation) {
        // Location is stopped only after a fix is used. A fix delivered while paused leaves
        // updates running, so the next fix after resume is the one that reaches the presenter.
        if (!isPause) {
            city = bdLocation.getCity();
            longitude = bdLocation.getLongitude();
            latitude = bdLocation.getLatitude();
            Loger.e(JSON.toJSONString(bdLocation));
            locationGymPresenter.getGym(bdLocation.getLongitude(), bdLocation.getLatitude(), bdLocation.getCity());
            BaiduLocationManager.getInstance().stop();
        }

    }

    @Override
    public void onLocationError() {

        // GPS state picks the message: if GPS is off the user is offered settings, and if it is on
        // the snackbar points at the network or the GPS switch.
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!gps) {
            BaseDialog dialog = new BaseDialog(getActivity());
            dialog.setTitle("").setContent("定位失败,请检查手机GPS是否打开");
            dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });
            dialog.show();
        } else {
            showSnackBar(tabLayout, "定位失败,请检查网络或GPS开关");
        }
    }


    @Override
    public void goTop() {
        // Positions outside 0 and 1 do nothing here. reload, by contrast, treats any non-zero
        // position as the playback page.
        switch (position) {
            case 0:
                battleLiveFragment.goTop();
                break;
            case 1:
                personalLiveFrament.goTop();
                break;

        }
    }

    @Override
    public void refresh() {
        // Same dispatch as goTop: only positions 0 and 1 reach a child page.
        switch (position) {
            case 0:
                battleLiveFragment.refresh();
                break;
            case 1:
                personalLiveFrament.refresh();
                break;

        }
    }
}
