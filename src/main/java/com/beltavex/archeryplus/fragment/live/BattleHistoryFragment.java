/*
 * Shows a list of past broadcasts with pull-to-refresh, and lets a logged-in user start a personal
 * broadcast from a gym. The list is filled in one request: the first visible load triggers a
 * refresh, the presenter answers in getLiveRecommendSuccess, and the pager manager switches
 * between content, empty and error pages. Starting a broadcast runs a chain: login check, location
 * permission 102, GPS check, one location fix, then a gym lookup that opens StartLiveActivity or
 * shows a toast. EventBus events refresh the list and update like counts in place.
 */
package com.beltavex.archeryplus.fragment.live;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.andview.refreshview.XRefreshView;
import com.baidu.location.BDLocation;
import com.umeng.analytics.MobclickAgent;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.live.LiveHistoryAdapter;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.entity.arrow.LocationGym;
import com.beltavex.archeryplus.entity.event.ClickHistoryEvent;
import com.beltavex.archeryplus.entity.event.RefreshLiveEvent;
import com.beltavex.archeryplus.entity.live.Live;
import com.beltavex.archeryplus.entity.live.LiveEntity;
import com.beltavex.archeryplus.entity.live.LiveHistoryEntity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.listener.RefreshFragmentlistener;
import com.beltavex.archeryplus.presenter.LiveRecommendPresenter;
import com.beltavex.archeryplus.presenter.impl.LiveRecommendPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.LocationGymPresenterImpl;
import com.beltavex.archeryplus.ui.live.StartLiveActivity;
import com.beltavex.archeryplus.ui.register.LoginTypeActivity;
import com.beltavex.archeryplus.ui.video.SeeMultyVideoActivity;
import com.beltavex.archeryplus.util.BaiduLocationManager;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.LiveRecommendView;
import com.beltavex.archeryplus.view.LocationGymView;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BattleHistoryFragment extends LazyFragment implements OnItemClickListener, RefreshFragmentlistener, BaiduLocationManager.OnLocationListener, PagerManager.OnReloadListener
        , LiveRecommendView, LocationGymView{
    @BindView(R.id.root)
    FrameLayout root;
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;

    /**
     * Shared with the adapter and changed only in place with clear and addAll, so the adapter
     * always reads this same list; adapter positions and ClickHistoryEvent positions index into
     * it.
     */
    private List<Live> historyList = new ArrayList<>();
    /**
     * Set in onPause and cleared in onResume; onLocationSuccess ignores fixes while this is true.
     */
    boolean isPause;
    LiveHistoryAdapter historyAdapter;
    private LiveRecommendPresenter recommendPresenter;
    private LocationGymPresenterImpl presenter;
    private PagerManager pagerManager;
    private String city;
    private double longitude;
    private double latitude;

    @Override
    public int getLayout() {
        return R.layout.fragment_battle_history;
    }

    @Override
    protected void lazyLoad() {
        // hasLoad makes this setup and the first refresh run only once, the first time the
        // fragment is both prepared and visible.
        if (isPrepared && isVisible && !hasLoad)
        {
            hasLoad = true;
            Loger.e("懒加载 视频回放");
            initRefreshView(refreshLayout,false);
            setLoadListener();
            // startRefresh fires the onRefresh listener, which is why setLoadListener must run
            // first.
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void afterBindView() {
        Loger.e("视频回放");
        // recommendPresenter must exist before any refresh or reload, since both call it.
        recommendPresenter = new LiveRecommendPresenterImpl(this);
        pagerManager = new PagerManager();
        pagerManager.setUpWithContent(getContext(), root, content, this);
        // EventBus throws if the same subscriber registers twice, so the check lets this method
        // run again safely.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        historyAdapter = new LiveHistoryAdapter(getContext(), historyList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(this);
        presenter = new LocationGymPresenterImpl(this);
        pagerManager = new PagerManager();
        pagerManager.setUpWithContent(getContext(), root, content, this);
    }

    //下拉刷新,上拉加载
    public void setLoadListener() {

        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // All history arrives in one response, so load-more has nothing to fetch and is
                // stopped at once.
                stopLoadMore(refreshLayout);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                recommendPresenter.getLiveRecommend();
                Loger.e("刷新回放");
                // The refresh indicator stops right after the request is sent; results or errors
                // arrive later through the view callbacks.
                stopRefresh(refreshLayout);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshLiveEvent event) {
        // Any RefreshLiveEvent re-runs the pull-to-refresh, which requests the list again.
        refreshLayout.startRefresh();
    }

    @Override
    public void getLocationGymSuccess(LocationGym locationGym) {
        Intent intent = new Intent(getActivity(), StartLiveActivity.class);
        // The gym returned by the lookup is passed to StartLiveActivity under the "location"
        // extra.
        intent.putExtra("location", locationGym.getGym());
        getActivity().startActivity(intent);
    }

    @Override
    public void noGym() {
        // Called when the lookup finds no gym at the user's location; only a centered toast is
        // shown.
        ToasUtil.showCenterToast("\u60a8\u4e0d\u5728\u7bad\u9986\u4e2d\uff0c\u6682\u4e0d\u80fd\u5f00\u542f\u4e2a\u4eba\u5f55\u64ad");
    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    //点赞成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClickHistoryEvent event) {
        // The event's position must be a valid index into the current list; an out-of-range
        // position throws. Only that row is rebound.
        historyList.get(event.getPosition()).setClicks(event.getClick());
        historyAdapter.notifyItemChanged(event.getPosition());
    }


    @Override
    public void onItemClick(int position) {
        // The viewer gets the position and the whole item as a fastjson string.
        SeeMultyVideoActivity.go(getContext(), position, JSON.toJSONString(historyList.get(position)));
    }

    @OnClick(R.id.start_live)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_live:
                //umeng 发起个人录播（点击）
                MobclickAgent.onEvent(getActivity(), "start_person_live_click");
                // TextUtils.isEmpty treats null and "" alike, so a user with no token goes to
                // login (with isback set) instead of starting the location chain. Otherwise both
                // location permissions are requested under code 102, and the answer reaches
                // grantSuccess or grantError.
                if (TextUtils.isEmpty(DemoCache.getLoginBean().getAccessToken()))
                {
                    Intent intent = new Intent(getActivity(), LoginTypeActivity.class);
                    intent.putExtra("isback", true);
                    startActivity(intent);
                }
                else
                {
                    //百度定位需要定位权限
                    MPermissions.requestPermissions(this, 102, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                }

                break;
        }
    }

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
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared location singleton so it stops reporting to this fragment, then drops
        // the EventBus registration made in afterBindView.
        BaiduLocationManager.getInstance().stop();
        EventBus.getDefault().unregister(this);
    }

    //重新加载回放列表
    @Override
    public void reload() {
        // Called from the pager manager's error page to retry; it re-requests the list without the
        // pull indicator.
        recommendPresenter.getLiveRecommend();
    }

    //开启直播
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveEntity liveEntity) {
        Loger.e("开始直播");
    }

    //通过OnPermissionGrant注解授权成功的返回，
    @PermissionGrant(102)
    public void grantSuccess() {
        // A granted permission does not mean GPS is on. When the GPS provider is off, the dialog
        // only opens location settings and no fix is started, so the user must tap the button
        // again afterwards.
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // 获取GPS是否开启
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gpsEnabled) {
            BaseDialog dialog = new BaseDialog(getActivity());
            dialog.setTitle("").setContent("请打开GPS开关");
            dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    Intent intentS = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intentS);
                }
            });
            dialog.show();
        } else {
            // The listener is set before start so the first fix is not missed.
            BaiduLocationManager.getInstance().setOnLocationListener(this);
            BaiduLocationManager.getInstance().start();
        }

    }

    //通过OnPermissionDenied注解授权失败的返回，
    @PermissionDenied(102)
    public void grantError() {
        // On denial the dialog offers the app's settings page, where the permission can be turned
        // on by hand.
        BaseDialog baseDialog = new BaseDialog(getActivity());
        baseDialog.setContent("个人录播需要开启定位，是否前往设置开启定位？");
        baseDialog.setConfirmText("前往");
        baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = AppManager.getSettingIntent(getActivity());
                startActivity(intent);
            }
        });
        baseDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // MPermissions reads the result first and calls grantSuccess or grantError for code 102.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //百度定位
    @Override
    public void onLocationSuccess(BDLocation location) {
        // A fix that arrives while paused is dropped and location is not stopped, so the next fix
        // after resuming still gets handled.
        if (!isPause) {
            city = location.getCity();
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            com.beltavex.archeryplus.util.tool.Loger.e(JSON.toJSONString(location));
            // The gym lookup answers through getLocationGymSuccess or noGym.
            presenter.getGym(location.getLongitude(), location.getLatitude(), location.getCity());
            // Stopping after the first handled fix means one tap gives one gym lookup.
            BaiduLocationManager.getInstance().stop();
        }
    }

    @Override
    public void onLocationError() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // 获取GPS是否开启
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // With GPS on, the failure is blamed on network or signal and only a snackbar is shown;
        // with GPS off, a dialog offers the location settings.
        if (gpsEnabled) {
            showSnackBar(recyclerView, "定位失败,请检查网络或GPS开关");
        } else {
            BaseDialog dialog = new BaseDialog(getActivity());
            dialog.setTitle("").setContent("定位失败,请检查手机GPS是否打开");
            dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    Intent intentS = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intentS);
                }
            });
            dialog.show();
        }
    }

    //回放列表
    @Override
    public void getLiveRecommendSuccess(LiveHistoryEntity liveBean) {
        Loger.e(JSON.toJSONString(liveBean));
        // The list is replaced, not appended. A null history leaves it empty, so the no-content
        // page is shown; for example, 3 items call reset and show the list, while 0 items call
        // showNoContent.
        historyList.clear();
        if (liveBean.getHistory() != null)
        {
            historyList.addAll(liveBean.getHistory());
        }
        if (historyList.size() > 0) {
            pagerManager.reset();
        } else {
            pagerManager.showNoContent();
        }
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void getLiveRecommendError(int errCode) {

    }

    @Override
    public void showNetError() {
        // The error pages replace the content, and their retry comes back through reload.
        pagerManager.showNetworkError();
    }

    @Override
    public void showServerError(int errCode) {
        pagerManager.showServerError();
    }

    @Override
    public void resetPage() {

    }

    @Override
    public void goTop() {
        // Scrolling happens only when the list has rows.
        if (historyList.size() > 0) {
            recyclerView.scrollToPosition(0);
        }
    }


    @Override
    public void refresh() {
        // Called from outside through RefreshFragmentlistener; it runs the same pull-to-refresh
        // path as a user pull.
        refreshLayout.startRefresh();
    }
}
