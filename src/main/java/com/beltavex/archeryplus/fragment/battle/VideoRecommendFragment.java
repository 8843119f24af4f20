/*
 * Shows recorded battle videos, newest first, in a RecyclerView with sticky date headers, and
 * starts a personal recording from the start_live button. The list comes from
 * LiveRecommendPresenter on first setup, pull-to-refresh, a RefreshLiveEvent, refresh() or reload.
 * The button runs this chain: login check, location permission, GPS check, a single Baidu location
 * fix, then LocationGymPresenterImpl.getGym. A gym found opens PersonalLiveActivity and no gym
 * shows a toast. EventBus registration in afterBindView is undone in onDestroyView together with
 * cancelling requests and stopping location. isPause, set by onPause and onResume, decides whether
 * a location fix is used.
 */
package com.beltavex.archeryplus.fragment.battle;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.andview.refreshview.XRefreshView;
import com.gavin.com.library.StickyDecoration;
import com.gavin.com.library.listener.GroupListener;
import com.beltavex.IPermissionResult;
import com.beltavex.Permissions;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.live.LiveHistoryAdapter;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.entity.city.LocationInfo;
import com.beltavex.archeryplus.entity.event.ClickHistoryEvent;
import com.beltavex.archeryplus.entity.event.ErrorPageEvent;
import com.beltavex.archeryplus.entity.event.RefreshLiveEvent;
import com.beltavex.archeryplus.entity.gym.LocationGym;
import com.beltavex.archeryplus.entity.history.BattleVideo;
import com.beltavex.archeryplus.entity.live.LiveEntity;
import com.beltavex.archeryplus.entity.live.LiveHistoryEntity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.listener.RefreshFragmentlistener;
import com.beltavex.archeryplus.presenter.LiveRecommendPresenter;
import com.beltavex.archeryplus.presenter.impl.LiveRecommendPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.LocationGymPresenterImpl;
import com.beltavex.archeryplus.ui.live.PersonalLiveActivity;
import com.beltavex.archeryplus.ui.register.LoginActivity;
import com.beltavex.archeryplus.ui.video.SeeMultyVideoActivity;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.location.BaiduLocationManager;
import com.beltavex.archeryplus.util.location.OnLocationListener;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.LiveRecommendLoadView;
import com.beltavex.archeryplus.view.LocationGymLoadView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoRecommendFragment extends BaseFragment implements LiveRecommendLoadView, RefreshFragmentlistener, OnItemClickListener
        , PagerManager.OnReloadListener, LocationGymLoadView, OnLocationListener {

    @BindView(R.id.root)
    FrameLayout root;
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;

    /**
     * afterBindView assigns this twice, and the second instance is the one every later call uses.
     */
    private PagerManager pagerManager;
    private LiveRecommendPresenter recommendPresenter;

    LiveHistoryAdapter historyAdapter;
    /**
     * True between onPause and onResume. onLocationSuccess ignores fixes while it is true.
     */
    boolean isPause;


    /**
     * The latest accepted location fix, written in onLocationSuccess.
     */
    private double latitude;
    private double longitude;
    private String city;
    private long pageStart;
    private boolean isAll;
    private LocationGymPresenterImpl presenter;

    /**
     * Shared with the adapter and the sticky header listener, both of which index it by adapter
     * position. Its order must therefore match what the adapter shows.
     */
    private List<BattleVideo> historyList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_video_recommend;
    }

    /**
     * A pull refresh fetches the whole list again and closes the indicator without waiting.
     * Load-more only closes the footer and never fetches anything.
     */
    public void setLoadListener() {
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                recommendPresenter.getLiveRecommend();

                Loger.e("刷新回放");
                stopRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                stopLoadMore(refreshLayout);
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshLiveEvent event){
        // startRefresh runs the onRefresh listener above, so the event reloads the list.
        refreshLayout.startRefresh();
    }

    @Override
    public void getLocationGymSuccess(LocationGym gym) {
        Intent intent = new Intent(getActivity(), PersonalLiveActivity.class);
        intent.putExtra("location", gym.getGym());
        Loger.e(gym.getGym());
        startActivity(intent);
    }

    @Override
    public void noGym() {
        ToasUtil.showCenterToast("您不在箭馆中，暂不能开启个人录播");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClickHistoryEvent event) {
        // The event's position must be valid in the current historyList, or get throws. Only that
        // one row is redrawn.
        historyList.get(event.getPosition()).setClicks(event.getClick());
        historyAdapter.notifyItemChanged(event.getPosition());
    }

    @Override
    public void onItemClick(int position) {
        // The clicked position and its video are both passed on to the player screen.
        SeeMultyVideoActivity.go(getContext(), position, historyList.get(position));
    }

    @Override
    public void afterBindView() {
        Loger.e("视频回放");
        recommendPresenter = new LiveRecommendPresenterImpl(this);
        pagerManager = new PagerManager();
        pagerManager.setUpWithContent(getContext(), root, content, this);

        // Paired with unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice without unregistering.
        EventBus.getDefault().register(this);

        historyAdapter = new LiveHistoryAdapter(getContext(), historyList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        StickyDecoration decoration = StickyDecoration.Builder
                .init(new GroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        //获取组名，用于判断是否是同一组
                        return "   " + DateUtils.videoReviewFormat(historyList.get(position).getCreatedAt());
                    }

                })
                //设置背景色
                .setGroupBackground(ContextCompat.getColor(getContext(), R.color.appbgcolor))
                //设置字体颜色
                .setGroupTextColor(ContextCompat.getColor(getContext(), R.color.black_6))
                //设置高度
                .setGroupHeight(ScreenInfo.dip2px(getContext(), 40))
                //设置字体大小
                .setGroupTextSize(ScreenInfo.dip2px(getContext(), 14))
                .build();
        // Adds a 10 dp gap below each row. The sticky header decoration is added after it.
        recyclerView.addItemDecoration(new BottomSpaceItemDecoration(ScreenInfo.dip2px(getContext(), 10)));
        recyclerView.addItemDecoration(decoration);

        recyclerView.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(this);

        // The gym lookup reports back through getLocationGymSuccess or noGym on this fragment.
        presenter = new LocationGymPresenterImpl(this);
        pagerManager = new PagerManager();
        pagerManager.setUpWithContent(getContext(), root, content, this);

        setLoadListener();

        initRefreshView(refreshLayout, false);
    }

    public void showErrorPage() {

    }

    @Override
    public void reset() {
        EventBus.getDefault().post(new ErrorPageEvent(1, false));
    }

    @Override
    @OnClick({R.id.start_live})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_live:
                // Without an access token the login screen opens with "isback" set to true, and
                // the permission check is skipped.
                if(TextUtils.isEmpty(DemoCache.getLoginBean().getAccessToken())){
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("isback", true);
                    startActivity(intent);
                    return;
                }
                // Asks for both fine and coarse location. Granting goes to grantSuccess and
                // denying goes to grantError.
                Permissions.checkPermission(getActivity(),  new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, new IPermissionResult() {
                    @Override
                    public void onPermissionGranted() {
                        grantSuccess();
                    }

                    @Override
                    public void onPermissionDenied() {
                        grantError();
                    }
                });

                break;
        }
    }

    @Override
    public void reload() {
        // Called from the error pages, and fetches the list again.
        recommendPresenter.getLiveRecommend();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveEntity event) {
        Loger.e("开始直播");
    }
    /**
     * If the GPS provider is off, it only offers the system location settings and starts no
     * location request. Otherwise it registers this fragment as listener and starts Baidu
     * location, which answers through onLocationSuccess or onLocationError.
     */
    public void grantSuccess(){
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            BaseDialog dialog = new BaseDialog(getActivity());
            dialog.setTitle("").setContent("请打开GPS开关");
            dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // 转到手机设置界面，用户设置GPS
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent); // 设置完成后返回到原来的界面

                }
            });
            dialog.show();
        } else {
            BaiduLocationManager.getInstance().setOnLocationListener(this);
            BaiduLocationManager.getInstance().start();
        }
    }

    /**
     * After a denial, the confirm button opens the settings screen from
     * AppManager.getSettingIntent.
     */
    public void grantError(){
        BaseDialog dialog = new BaseDialog(getActivity());
        dialog.setContent("个人录播需要开启定位，是否前往设置开启定位？");
        dialog.setConfirmText("前往");
        dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = AppManager.getSettingIntent(getActivity());
                startActivity(intent);
            }
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes what afterBindView and the start_live flow set up: pending presenter requests,
        // the location client and the EventBus subscription.
        recommendPresenter.cancleAll();

        BaiduLocationManager.getInstance().stop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLocationSuccess(LocationInfo info) {
        // A fix that arrives while paused is dropped, and location keeps running until a later fix
        // comes in after onResume.
        if (!isPause) {
            city = info.getCity();
            longitude = info.getLongitude();
            latitude = info.getLatitude();
            Loger.e(JSON.toJSONString(info));
            // Longitude goes first, then latitude, then city. Stopping after the first accepted
            // fix limits each start to one gym lookup.
            presenter.getGym(info.getLongitude(), info.getLatitude(), info.getCity());
            BaiduLocationManager.getInstance().stop();
        }
    }

    @Override
    public void onLocationError() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // A failure with GPS off leads to the location settings. Any other failure only shows a
        // snackbar on the list.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            BaseDialog dialog = new BaseDialog(getActivity());
            dialog.setTitle("").setContent("定位失败,请检查手机GPS是否打开");
            dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // 转到手机设置界面，用户设置GPS
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent); // 设置完成后返回到原来的界面
                }
            });
            dialog.show();
        } else {
            showSnackBar(recyclerView, "定位失败,请检查网络或GPS开关");
        }
    }

    @Override
    public void getLiveRecommendSuccess(LiveHistoryEntity entity){
        // Each result replaces the whole list. A null history leaves it empty, which leads to the
        // no-content page.
        historyList.clear();
        if (entity.getHistory() != null) {
            historyList.addAll(entity.getHistory());
        }
        // Newest first by timestamp.
        Collections.sort(historyList, new Comparator<BattleVideo>() {
            @Override
            public int compare(BattleVideo o1, BattleVideo o2) {
                // Long.compare avoids the overflow that subtracting two long values could cause.
                // For example, o1 at 100 and o2 at 200 gives 1, so o1 sorts after o2.
                return Long.compare(o2.getTimestamp(), o1.getTimestamp());
            }
        });
        if(historyList.size()>0){
            // reset puts the content view back after a placeholder was shown. An empty result
            // shows the no-video page instead.
            pagerManager.reset();
        }else{
            pagerManager.showNoContent(R.mipmap.page_no_video, "~暂无录像");
        }
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void getLiveRecommendError(int code){

    }

    @Override
    public void showNetError(){
        pagerManager.showNetworkError();
    }

    @Override
    public void showServerError(int code){
        pagerManager.showServerError();
    }

    @Override
    public void showTips(String msg){

    }

    @Override
    public void showDialog(){

    }

    @Override
    public void dismissDialog(){

    }

    @Override
    public void resetPage(){

    }

    @Override
    public void goTop(){
        // Scrolls only when there is at least one row to scroll to.
        if (historyList.size() > 0) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void refresh(){
        // Goes through the refresh listener, so the list is fetched again.
        refreshLayout.startRefresh();
    }
}
