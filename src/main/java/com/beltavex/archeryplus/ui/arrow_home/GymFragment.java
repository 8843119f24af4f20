/*
 * Shows a featured gym and a list of gyms near the user or in a chosen city or province. When the
 * fragment is first prepared and visible, lazyLoad asks for location permission. A grant starts
 * the shared LocationManager, and its callback converts the fix into coordinates for the
 * nearby-gym search. The city label opens CitySelectpopwindow, and the choice made there becomes a
 * city or province search. Every search ends in searchGymSuccess, which refills the list the
 * adapter shows and onItemClick reads. The featured gym comes from a separate presenter, fetched
 * in afterBindView and again on refresh.
 */
package com.beltavex.archeryplus.ui.arrow_home;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import androidx.annotation.NonNull;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.gym.SearchAllGymAdapter;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.entity.gym.GymBean;
import com.beltavex.archeryplus.ui.gym.GymDetailActivity;
import com.beltavex.archeryplus.entity.arrow.GymShowEntity;
import com.beltavex.archeryplus.entity.gym.SearchGymEntity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.listener.RefreshFragmentlistener;
import com.beltavex.archeryplus.presenter.GymShowPresenter;
import com.beltavex.archeryplus.presenter.SearchGymPresenter;
import com.beltavex.archeryplus.presenter.impl.GymShowPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.SearchGymPresenterImpl;
import com.beltavex.archeryplus.util.LocationManager;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.GymShowView;
import com.beltavex.archeryplus.view.SearchGymView;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.List;

public class GymFragment extends LazyFragment implements OnItemClickListener,RefreshFragmentlistener,CitySelectpopwindow.PopCitySelect
        ,LocationManager.OnLocationListener,GymShowView,SearchGymView{
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.recyalerview)
    RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter: searchGymSuccess refills it in place, so the adapter
     * keeps the same reference, and onItemClick indexes into it by position.
     */
    List<GymBean> list=new ArrayList<>();
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.gymname)
    TextView gymname;
    @BindView(R.id.rlselectgym)
    RelativeLayout rlselectgym;
    @BindView(R.id.cordinlayout)
    CoordinatorLayout cordinlayout;
    @BindView(R.id.applayout)
    AppBarLayout applayout;
    private PagerManager pagerManager;
    @BindView(R.id.gymicon)
    ImageView gymicon;
    private SearchGymPresenter searchPresenter;
    private GymShowPresenter gymShowPresenter;
    private SearchAllGymAdapter adapter;
    /**
     * Height in pixels given to the city popup, recomputed on each click of the city label.
     */
    int popheight;
    private CitySelectpopwindow citySelectpopwindow;
    private String selectGymId ;
    /**
     * Set to false once the GPS-off dialog has been shown, so later failures with GPS off only
     * stop locating.
     */
    private boolean isShowDialog = true;
    /**
     * Province and city indices of the last popup choice; -1 means nothing has been chosen yet,
     * and both must be set to restore a selection when the popup reopens.
     */
    private int provincePosition=-1;
    private int cityePosition=-1;
    private boolean error = true;
    @Override
    public int getLayout() {
        return R.layout.fragment_gym;
    }

    @Override
    public void afterBindView() {
        // The featured gym is requested here, while the gym list waits for location permission in
        // lazyLoad or for a popup choice.
        gymShowPresenter = new GymShowPresenterImpl(this);
        gymShowPresenter.getGymshow();
        adapter = new SearchAllGymAdapter(getContext(), list);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        searchPresenter = new SearchGymPresenterImpl(this);
        pagerManager = new PagerManager();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // MPermissions routes the result by request code to the permission proxy, which calls
        // grantSuccess for code 102.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(102)
    public void grantSuccess(){
        error = false;
        // The listener is attached before start so that the first location callback reaches this
        // fragment.
        LocationManager.getInstance().setOnLocationListener(GymFragment.this);

        LocationManager.getInstance().start();
    }
    //定位服务回调
    @Override
    public void onLocationSuccess(AMapLocation amapLocation) {
        // Stopping at the first fix makes each start lead to a single search.
        LocationManager.getInstance().stop();
        Loger.e("定位城市" + JSON.toJSONString(amapLocation));
        city.setText(amapLocation.getCity());
        String cityName = amapLocation.getCity();
        String lastword = cityName.substring(cityName.length() - 1);
        // Appends 市 unless the name already ends with it or is 香港 or 澳门, so a bare city name gains
        // the suffix and one already ending in 市 is kept as is.
        if (!"市".equals(lastword)&&!cityName.equals("香港") &&! cityName.equals("澳门") ){
            cityName+="市";
        }
        // Index 0 of the result is the longitude and index 1 the latitude, passed in that order to
        // getNearGym.
        double[] doubles = gaoDeToBaidu(amapLocation.getLongitude(), amapLocation.getLatitude());
        searchPresenter.getNearGym(doubles[0], doubles[1], cityName);
    }

    @Override
    public void onLocationError() {
        Loger.e("onLocationError");
        android.location.LocationManager locationManager = (android.location.LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);

        // With GPS on, the failure is blamed on the network or GPS and shown in a snackbar; with
        // GPS off, a dialog offers the system location settings.
        boolean gps = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        if (gps){
            showSnackBar(recyclerView,"定位失败,请检查网络或GPS开关");
        }else {
            // The dialog appears at most once per fragment instance.
            if (isShowDialog){
                BaseDialog dialog=new BaseDialog(getContext());
                dialog.setTitle("").setContent("定位失败,请检查手机GPS是否打开");
                dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        //进入手机中的系统设置
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                });
                dialog.show();
                isShowDialog=false;
            }

        }
        // Locating is stopped after every failure, whichever branch ran.
        LocationManager.getInstance().stop();

    }

    @OnClick(R.id.city)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.city:
                int bottom = cordinlayout.getBottom();
                int top = applayout.getBottom();
                // The popup fills the space below the app bar minus a 10 dp margin; for example, a
                // coordinator bottom of 1500 px, an app bar bottom of 400 px and a 30 px margin
                // give 1070 px.
                popheight = bottom - top - ScreenInfo.dip2px(getContext(), 10);
                Loger.e("height"+popheight);
                citySelectpopwindow = new CitySelectpopwindow(getActivity(),popheight);
                citySelectpopwindow.setCallBack(this);
                citySelectpopwindow.showAsDropDown(city, 0, ScreenInfo.sp2px(getContext(),10));
                // Reopening restores the last province and city; before any choice, the first
                // province is selected.
                if (provincePosition!=-1&& cityePosition!=-1){
                    citySelectpopwindow.setSelectProvince(provincePosition);
                    citySelectpopwindow.setSelectCity(cityePosition);
                }else {
                    citySelectpopwindow.setSelectProvince(0);
                }
                break;
        }
    }

    /**
     * Turns a popup choice into a search: ordinary city names get 市 appended, 香港 and 澳门 are used
     * unchanged, 全国 becomes an empty city name, and 全省 searches the whole province instead.
     */
    @Override
    public void getSelectCity(int provincePostion, String province, int cityposition, String cityname) {
        if (!cityname.equals("全省")&&!cityname.equals("香港")&&!cityname.equals("澳门")&&!cityname.equals("全国")){
            cityname+="市";
            city.setText(cityname);
        }else if (cityname.equals("全国")){
            cityname="";
            city.setText("全国");
        }else if (cityname.equals("全省")){
            cityname=province+"省";
            city.setText(province);
            searchPresenter.searchGymByProvince(cityname);
            provincePosition=provincePostion;
            cityePosition=cityposition;
            return;
        }else {
            city.setText(cityname);
        }
        // City search for every choice except 全省, including the empty name produced by 全国.
        searchPresenter.searchGymByCity(cityname, 0,0);
        Loger.e("provinceposition:"+province+"\t"+"cityposition:"+cityposition+"\t"+cityname);
        provincePosition=provincePostion;
        cityePosition=cityposition;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void getGymShowSuccess(final GymShowEntity gymShowEntity) {
        selectGymId = gymShowEntity.getId();
        ImageUtils.load(getContext(),gymShowEntity.getCover(),gymicon);
        ImageUtils.load(getContext(),gymShowEntity.getBackgroud(),background);
        gymname.setText(gymShowEntity.getName());
        // The listener is replaced on each success and opens the detail page for the latest
        // entity, passed as a GymBean carrying only its id and name.
        rlselectgym.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               GymBean bean = new GymBean();
                                               bean.setId(gymShowEntity.getId());
                                               bean.setName(gymShowEntity.getName());
                                               GymDetailActivity.go(getContext(), bean);
                                           }
                                       }
        );

    }

    @Override
    public void searchGymSuccess(SearchGymEntity arrowEntity) {
        // The list is cleared first, so a response with null gyms leaves an empty list on screen.
        list.clear();
        if (arrowEntity.getGyms()!=null){
            list.addAll(arrowEntity.getGyms());
        }
        Loger.e("searchGymSuccess"+list.size());
        adapter.notifyDataSetChanged();

    }


    @Override
    public void showTips(String message) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showServerError(int errorCode) {

    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the list as last filled by searchGymSuccess.
        GymDetailActivity.go(getContext(), list.get(position));
    }

    @Override
    public void resetPage() {

    }

    @Override
    protected void lazyLoad() {
       // Proceeds only when the view is prepared and visible, and only once; hasLoad stops later
       // visibility changes from asking for permission again.
       if (!isPrepared || !isVisible || hasLoad) {
            return;
        }
        hasLoad = true;
        // Request code 102 ties this request to grantSuccess through @PermissionGrant(102).
        MPermissions.requestPermissions(this, 102, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");

    }
    // Converts GCJ-02 (AMap) coordinates to BD-09 (Baidu) coordinates
    private double[] gaoDeToBaidu(double gd_lon,double gd_lat){

        // Treats the point as polar coordinates, nudges the radius by a sine of the latitude and
        // the angle by a cosine of the longitude, then converts back and adds fixed offsets. Slot
        // 0 holds the longitude-derived value despite the array's name.
        double[] bd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = gd_lon, y = gd_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
        return bd_lat_lon;
    }

    @Override
    public void goTop() {

    }

    @Override
    public void refresh() {
        // Refresh refetches only the featured gym; the gym list is left unchanged.
        gymShowPresenter.getGymshow();
    }


}
