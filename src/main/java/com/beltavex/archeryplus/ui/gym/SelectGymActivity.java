/*
 * Lists gyms either near the device's location or in a city or province the user picks.
 * afterCreate wires up the list adapter, the presenter and the collapsing toolbar. A granted
 * location permission then starts the shared location manager, with this activity as its listener.
 * A location fix or a city chosen in the popup becomes a presenter query, and the presenter
 * returns results through searchGymSuccess, which replaces the rows and refreshes the adapter. The
 * chosen province and city positions are kept so the next popup opens on the same selection, and
 * tapping a row opens that gym's detail screen.
 */
package com.beltavex.archeryplus.ui.gym;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.beltavex.IPermissionResult;
import com.beltavex.Permissions;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.discover.gym.CitySelectpopwindow;
import com.beltavex.archeryplus.discover.gym.SearchAllGymAdapter2;
import com.beltavex.archeryplus.discover.gym.SearchGymActivity;
import com.beltavex.archeryplus.entity.city.LocationInfo;
import com.beltavex.archeryplus.entity.gym.GymBean;
import com.beltavex.archeryplus.entity.gym.SearchGymEntity;
import com.beltavex.archeryplus.listener.RefreshFragmentlistener;
import com.beltavex.archeryplus.presenter.SearchGymPresenter;
import com.beltavex.archeryplus.presenter.impl.SearchGymPresenterImpl;
import com.beltavex.archeryplus.util.location.BaiduLocationManager;
import com.beltavex.archeryplus.util.location.OnLocationListener;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.SearchGymView;
import com.beltavex.archeryplus.widget.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectGymActivity extends BaseActivity implements OnLocationListener, RefreshFragmentlistener, CitySelectpopwindow.PopCitySelect, SearchGymView, SearchAllGymAdapter2.SearchGymAdapterListenter {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.cordinlayout)
    CoordinatorLayout cordinlayout;
    @BindView(R.id.applayout)
    AppBarLayout applayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Height given to the city popup; it is recomputed from the anchor view each time the popup
     * opens.
     */
    int popheight;

    /**
     * Row data for the screen; searchGymSuccess clears and refills it, and onGymCilck indexes into
     * it by position.
     */
    List<GymBean> list = new ArrayList<>();
    private SearchAllGymAdapter2 adapter;
    private CitySelectpopwindow citySelectpopwindow;
    private SearchGymPresenter searchPresenter;
    /**
     * Limits the GPS-off dialog to the first location failure of this activity; later failures
     * with GPS off show nothing.
     */
    private boolean isShowDialog = true;

    /**
     * Both stay -1 until a city is picked in the popup; both must be set for onSelectCityClick to
     * restore the earlier selection.
     */
    private int provincePosition = -1;
    private int cityePosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectgym;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        adapter = new SearchAllGymAdapter2(this, list, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setSearchGymAdapterListenter(this);

        // Created once and cancelled in onDestroy; its results arrive through the SearchGymView
        // methods below.
        searchPresenter = new SearchGymPresenterImpl(this);

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.top_back_black);

        collapsingToolbarLayout.setTitle("选择箭馆");
        collapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this, R.color.black_3));
        collapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this, R.color.black_3));
        // Locating only starts from onPermissionGranted; if permission is refused nothing is
        // requested, and the list stays empty until the user picks a city.
        Permissions.checkPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION},
                new IPermissionResult() {
                    @Override
                    public void onPermissionDenied() {

                    }

                    @Override
                    public void onPermissionGranted() {
                        grantSuccess();
                    }
                });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeStack(SelectGymActivity.this);
            }
        });
        // Only action_search does anything, yet true is returned for every item, marking it as
        // handled.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_search:
                        launcher(SearchGymActivity.class);
                        break;
                }

                return true;
            }
        });

    }

    /**
     * Registers this activity as the listener before start, so that the first fix or error reaches
     * it; onRelocateClick uses this method too.
     */
    public void grantSuccess() {
        BaiduLocationManager.getInstance().setOnLocationListener(this);
        BaiduLocationManager.getInstance().start();
    }

    @Override
    protected void onDestroy() {
        // Pending presenter requests are cancelled and the shared location manager is stopped,
        // since this activity is registered as its listener.
        super.onDestroy();
        searchPresenter.cancleAll();
        BaiduLocationManager.getInstance().stop();
    }

    @Override
    public void onLocationSuccess(LocationInfo info) {
        // Locating stops after the first fix, so each start yields one nearby query.
        BaiduLocationManager.getInstance().stop();
        Loger.e("定位城市" + JSON.toJSONString(info));
        String localCity = info.getCity();
        // Only a non-null, non-empty city is checked, because substring(length - 1) throws otherwise.
        boolean hasCity = localCity != null && !localCity.isEmpty();
        String substring = hasCity ? localCity.substring(localCity.length() - 1) : "";

        // Adds the 市 suffix unless it is already present or the city is 香港 or 澳门: "北京" becomes
        // "北京市", "上海市" is left alone, and an empty name stays empty.
        if (hasCity && !"市".equals(substring) && !"香港".equals(localCity) && !"澳门".equals(localCity)) {
            localCity = localCity + "市";

        }

        // A null city still reaches the presenter as null; only the adapter label is skipped.
        if (localCity != null) {
            adapter.setCityName(localCity);
        }
        searchPresenter.getNearGym(info.getLongitude(), info.getLatitude(), localCity);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_gym, menu);
        return true;
    }

    @Override
    public void onSelectCityClick(View view) {
        // popheight is the screen height below the anchor view minus a 5 dp gap; for example, a
        // 1920 px screen, an anchor top of 300 px, an anchor height of 100 px and 5 dp as 15 px
        // give 1505 px.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Loger.e("高度" + location[1] + "\t" + view.getHeight());
        popheight = ScreenUtils.getScreenHeight(this) - location[1] - view.getHeight() - ScreenInfo.dip2px(this, 5);
        Loger.e("height" + popheight);
        citySelectpopwindow = new CitySelectpopwindow(this, popheight);
        citySelectpopwindow.setCallBack(this);
        citySelectpopwindow.showAsDropDown(view, 0, 0);

        // Restores the last province and city only when both were recorded; otherwise the first
        // province is preselected.
        if (provincePosition != -1 && cityePosition != -1) {
            citySelectpopwindow.setSelectProvince(provincePosition);
            citySelectpopwindow.setSelectCity(cityePosition);
        } else {
            citySelectpopwindow.setSelectProvince(0);
        }
    }

    @Override
    public void onRelocateClick() {
        Permissions.checkPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION},
                new IPermissionResult() {
                    @Override
                    public void onPermissionDenied() {

                    }

                    @Override
                    public void onPermissionGranted() {
                        grantSuccess();
                    }
                });
    }

    @Override
    public void onGymCilck(int pos) {
        // pos must be a valid index into list; get throws otherwise.
        GymBean gymBean = list.get(pos);
        GymDetailActivity.go(this, gymBean);
    }

    @Override
    public void onLocationError() {
        Loger.e("onLocationError");
        // Separates a failure with GPS on, shown as a snackbar each time, from one with GPS off,
        // which shows the settings dialog at most once.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            //GPS定位已经打开

            showSnackBar(recyclerView, "定位失败,请检查网络或GPS开关");
        } else {
            if (isShowDialog) {
                BaseDialog dialog = new BaseDialog(this);

                dialog.setTitle("").setContent("定位失败,请检查手机GPS是否打开");
                dialog.setOnConfirmListener(new BaseDialog.
                        OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // 转到手机设置界面，用户设置GPS
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                });
                dialog.show();
                isShowDialog = false;
            }
        }
        // Stops the location manager after every failure, so a new attempt needs onRelocateClick
        // or another permission grant.
        BaiduLocationManager.getInstance().stop();
    }

    /**
     * Returns {longitude, latitude}. The point is turned into polar form, the radius is nudged by
     * 0.00002·sin(lat·k) and the angle by 0.000003·cos(lon·k) with k = π·3000/180, and the result
     * is converted back and shifted by 0.0065 and 0.006.
     */
    private double[] gaoDeToBaidu(double lon, double lat) { //gcj02tobd09
        double[] bd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = lon, y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
        return bd_lat_lon;
    }


    @Override
    public void getSelectCity(int provinceposition, String province, String city, int cityposition, String s4) {

        // Switching on s4 throws NullPointerException if s4 is null. 全国 runs a city search with an
        // empty name and zero coordinates; 北京, 天津, 重庆, 上海, 澳门, 香港 and 全省 share one province search
        // using the city argument; any other value searches by that city name.
        switch (s4) {
            case "全国":
                searchPresenter.searchGymByCity("", 0, 0);
                adapter.setCityName("全国");

                break;
            case "北京":

            case "天津":

            case "重庆":

            case "上海":
            case "澳门":
            case "香港":
                adapter.setCityName(city);
                searchPresenter.searchGymByProvince(city);
                break;
            case "全省":
                adapter.setCityName(city);
                searchPresenter.searchGymByProvince(city);

                break;
            default:
                adapter.setCityName(s4);
                searchPresenter.searchGymByCity(s4, 0, 0);
                break;
        }

        Loger.e("provinceposition:" + city + "\tcityposition:" + cityposition + "\t" + s4);
        // Saved after the query so that the next popup opens on this selection.
        provincePosition = provinceposition;
        cityePosition = cityposition;
    }

    @Override
    public void searchGymSuccess(SearchGymEntity entity) {
        Loger.e("searchGymSuccess" + JSON.toJSONString(entity));
        list.clear();
        // A null gym list leaves the screen empty rather than keeping the old rows.
        if (entity.getGyms() != null) {
            list.addAll(entity.getGyms());
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * This callback and the remaining presenter callbacks have empty bodies, so loading, tips,
     * paging and errors do not change the screen.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void showTips(String message) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void goTop() {

    }

    @Override
    public void resetPage() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void showServerError(int errcode) {

    }
}
