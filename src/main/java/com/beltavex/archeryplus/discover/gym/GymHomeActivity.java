/*
 * Shows the gym section's home screen, with a featured gym header from GymShowPresenter and a list
 * of nearby gyms that loads once the device location is known. afterCreate starts the featured-gym
 * request and wires the RecyclerView to the shared gymlist. It then asks for the two location
 * permissions. On a grant, the Baidu location manager starts with this activity as its listener. A
 * successful fix stops the manager and passes longitude, latitude and city to NearGymPresenter,
 * whose result refills gymlist. A denial leaves error set, so onRestart asks for the permissions
 * again.
 */
package com.beltavex.archeryplus.discover.gym;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.beltavex.IPermissionResult;
import com.beltavex.Permissions;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.gym.NearyGymAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.entity.city.LocationInfo;
import com.beltavex.archeryplus.entity.gym.GymBean;
import com.beltavex.archeryplus.entity.gym.GymShowEntity;
import com.beltavex.archeryplus.entity.gym.NearGymEntity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.GymShowPresenter;
import com.beltavex.archeryplus.presenter.NearGymPresenter;
import com.beltavex.archeryplus.presenter.impl.GymShowPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.NearGymPresenterImpl;
import com.beltavex.archeryplus.ui.gym.GymDetailActivity;
import com.beltavex.archeryplus.util.location.BaiduLocationManager;
import com.beltavex.archeryplus.util.location.OnLocationListener;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.GymShowLoadView;
import com.beltavex.archeryplus.view.NearGymLoadView;

import java.util.ArrayList;
import java.util.List;

/** 
 * @desc 箭馆模块首页
 */
public class GymHomeActivity extends BaseActivity implements GymShowLoadView,OnItemClickListener,NearGymLoadView,OnLocationListener {

    /**
     * These view fields are assigned by GymHomeActivity_ViewBinding from the layout ids named in
     * each annotation.
     */
    @BindView(R.id.background)
    ImageView background;//背景
    @BindView(R.id.gymhead)
    ImageView gymhead;//头像
    @BindView(R.id.gymname)
    TextView gymname;//健身馆名字
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private GymShowPresenter gymShowPresenter;
    private NearGymPresenter nearGymPresenter;
    /**
     * This list is handed to the adapter and indexed by onItemClick, and getNearGymSuccess clears
     * and refills this same instance rather than replacing it.
     */
    private List<GymBean> gymlist = new ArrayList<>();
    private NearyGymAdapter adapter;
    private String selectGymId;
    /**
     * Featured gym for gym_layout taps; it stays null until getGymShowSuccess has run.
     */
    GymBean gymBean;
    /**
     * Stays true until the permissions are granted; onRestart repeats the permission check only
     * while this is true.
     */
    boolean error=true;//权限错误

    @Override
    protected int getLayoutId() {
        return R.layout.activity_arrow_home;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The featured-gym request starts at once and does not wait for location; its result
        // arrives in getGymShowSuccess.
        gymShowPresenter = new GymShowPresenterImpl(this);
        gymShowPresenter.getGymshow();
        // Created here but first used in onLocationSuccess, after a location fix.
        nearGymPresenter=new NearGymPresenterImpl(this);
        adapter=new NearyGymAdapter(this,gymlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        /***
         * 开启定位
         */
        Permissions.checkPermission(this, new String[]{"android.permission.ACCESS_FINE_LOCATION","android.permission.ACCESS_COARSE_LOCATION"}, new IPermissionResult() {
            @Override
            public void onPermissionGranted() {
                // Both location permissions granted; results then arrive in onLocationSuccess or
                // onLocationError.
                grantSuccess();
            }

            @Override
            public void onPermissionDenied() {
                grantError();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location manager is a shared singleton, so it is stopped here in case no fix arrived
        // to stop it in onLocationSuccess.
        BaiduLocationManager.getInstance().stop();
    }

    /**
     * 权限允许
     */
    public void grantSuccess(){
        // Cleared first so that onRestart stops asking for permission again.
        error=false;
        // The listener is set before start so that the first result reaches this activity.
        BaiduLocationManager.getInstance().setOnLocationListener(this);
        BaiduLocationManager.getInstance().start();
    }

    /**
     * 权限拒绝
     */
    public void grantError(){
        // Offers to open the settings page returned by AppManager.getSettingIntent; error stays
        // true, so returning from there runs the check again in onRestart.
        BaseDialog dialog=new BaseDialog(this);
        dialog.setContent("查看附件箭馆需要开启定位，是否前往设置开启定位？");
        dialog.setConfirmText("前往");
        dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = AppManager.getSettingIntent(getApplicationContext());
                startActivity(intent);
            }
        });
        dialog.show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // For example, the user allows location on the settings page opened by grantError and
        // comes back; the check now succeeds and grantSuccess starts locating.
        if(error){
            Permissions.checkPermission(this, new String[]{"android.permission.ACCESS_FINE_LOCATION","android.permission.ACCESS_COARSE_LOCATION"}, new IPermissionResult() {
                @Override
                public void onPermissionGranted() {
                    grantSuccess();
                }

                @Override
                public void onPermissionDenied() {
                    grantError();
                }
            });
        }

    }

    @Override
    public void getGymShowSuccess(GymShowEntity data) {
        // Copies id, cover and name into a GymBean so that a gym_layout tap opens
        // GymDetailActivity with the same type that list items use.
        gymBean=new GymBean();
        gymBean.setId(data.getId());
        gymBean.setCover(data.getCover());
        gymBean.setName(data.getName());
        selectGymId = data.getId();
        // The background comes from getBackgroud; the cover URL serves both the head image and
        // gymBean.
        ImageUtils.load(this,data.getBackgroud(),background);
        ImageUtils.load(this,data.getCover(),gymhead);
        gymname.setText(data.getName());
    }

    /**
     * Left empty, so requests show no progress UI here.
     */
    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public void showTips(String msg) {
        showSnackBar(recyclerView, msg);
    }

    @OnClick({R.id.see_all, R.id.back, R.id.search,R.id.gym_layout})
    public void onClick(View view) {
        // One handler for the four clickable views, chosen by view id.
        switch (view.getId()) {
            case R.id.see_all:
                launcher(AllGymActivity.class);
                break;
            case R.id.back:
                removeStack(this);
                break;
            case R.id.search:
                launcher(SearchGymActivity.class);
                break;
            case R.id.gym_layout:
                // Passes gymBean, which is null if the featured gym has not loaded yet.
                GymDetailActivity.go(this, gymBean);
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position comes from the adapter built over gymlist, so it indexes the same list.
        GymDetailActivity.go(this, gymlist.get(position));
    }

    @Override
    public void getNearGymSuccess(NearGymEntity data) {
        // Clearing and then adding keeps the list instance the adapter holds; notifyDataSetChanged
        // then redraws every row.
        gymlist.clear();
        Loger.e("箭馆条数"+data.getNearby().size());
        gymlist.addAll(data.getNearby());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLocationSuccess(LocationInfo locationInfo) {//定位成功
        Loger.e(JSON.toJSONString(locationInfo));
        // Updates stop before the query, so each start of locating requests the nearby list at
        // most once.
        BaiduLocationManager.getInstance().stop();
        // The arguments go in this order: longitude first, then latitude, then city.
        nearGymPresenter.getNearGym(locationInfo.getLongitude(),locationInfo.getLatitude(),locationInfo.getCity());
    }

    @Override
    public void onLocationError() {//定位失败
        LocationManager locationManager;
        String contextService = Context.LOCATION_SERVICE;  // 获取LocationManager服务
        locationManager = (LocationManager) getSystemService(contextService);
        // The GPS provider state picks the message: with GPS on, a snackbar points to network or
        // GPS; with GPS off, a dialog offers the system location settings.
        boolean GPS_status = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (GPS_status) {
            showSnackBar(recyclerView, "定位失败,请检查网络或GPS开关");
        } else {
            final BaseDialog dialog = new BaseDialog(GymHomeActivity.this);
            dialog.setTitle("")
                    .setContent("定位失败,请检查手机GPS是否打开");
            dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });
            dialog.show();
        }
    }
}
