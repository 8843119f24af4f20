/*
 * Shows a list of gyms sorted by distance from the device and lets the user pick which city's gyms
 * are listed. Once the fragment is prepared and visible, lazyLoad asks for location permission and
 * starts the Baidu locator. A fix stores the position and re-sorts the current list, then searches
 * the located city directly, or asks first when it differs from the shown city. Search results
 * from the presenter replace the shared list and are sorted again. The city popup routes each
 * choice to a city, province or nationwide search and saves the picker positions, and pending
 * requests and the locator are stopped when the view is destroyed.
 */
package com.beltavex.archeryplus.ui.gym;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.beltavex.IPermissionResult;
import com.beltavex.Permissions;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.discover.gym.CitySelectpopwindow;
import com.beltavex.archeryplus.discover.gym.SearchGymActivity;
import com.beltavex.archeryplus.entity.city.LocationInfo;
import com.beltavex.archeryplus.entity.gym.GymBean;
import com.beltavex.archeryplus.entity.gym.SearchGymEntity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.listener.RefreshFragmentlistener;
import com.beltavex.archeryplus.presenter.SearchGymPresenter;
import com.beltavex.archeryplus.presenter.impl.SearchGymPresenterImpl;
import com.beltavex.archeryplus.util.location.BaiduLocationManager;
import com.beltavex.archeryplus.util.location.OnLocationListener;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.SearchGymView;
import com.beltavex.archeryplus.widget.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectGymFragment extends LazyFragment implements OnLocationListener,RefreshFragmentlistener, CitySelectpopwindow.PopCitySelect, SearchGymView, OnItemClickListener {

    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.city)
    TextView tvCity;
    @BindView(R.id.location_layout)
    RelativeLayout locationLayout;
    @BindView(R.id.address)
    TextView tvAddress;
    @BindView(R.id.locate)
    ImageView locate;
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * Handed to the adapter once in afterBindView and afterwards only cleared, refilled and sorted
     * in place, so the adapter and sortList work on the same list object.
     */
    List<GymBean> list = new ArrayList<>();
    private CitySelectpopwindow citySelectpopwindow;

    /**
     * Height given to the city popup, recomputed on every open from the space below the clicked
     * city label.
     */
    int popheight;

    private SearchGymPresenter searchPresenter;
    /**
     * Turned off once the GPS settings dialog has been shown, so that dialog appears at most once
     * per fragment instance; the snackbar path never changes it.
     */
    private boolean isShowDialog = true;

    /**
     * Picker positions restored from preferences; a negative value means no saved choice, which
     * makes the popup open on the first province.
     */
    private int provincePosition = -1;
    private int cityePosition = -1;

    /**
     * City used for location-driven searches and compared with the city label; it changes from a
     * saved name or a located city, never from the popup.
     */
    private String cityName="杭州市";

    private GymListAdapter adapter;
    /**
     * Last located position; null until the first fix, and while it is null sortList skips the
     * distance and sort step.
     */
    private LatLng latLng;

    @Override
    protected void lazyLoad() {
        // Location starts only when the layout is bound and the fragment is visible; hasLoad is
        // set before the permission request begins.
        if (isPrepared && isVisible) {
            hasLoad = true;
            startLocation();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_selectgym;
    }

    /**
     * Restores the province/city picker positions, which are stored negated (-1 when none is
     * saved), and the last city name. The default "杭州市" stays in use until a saved name or a
     * location result replaces it.
     */
    @Override
    public void afterBindView() {
        provincePosition = -EditorShare.getInt("province", 1);
        cityePosition = -EditorShare.getInt("city", 1);
        String city = EditorShare.getString("city_name");
        if(!TextUtils.isEmpty(city)){
            cityName=city;
            tvCity.setText(city);
        }
        adapter = new GymListAdapter(getContext(), list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The presenter reports back through searchGymSuccess and the other view methods of this
        // fragment.
        searchPresenter = new SearchGymPresenterImpl(this);
    }

    @Override
    public void netConnect() {
        super.netConnect();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void resetPage() {

    }

    /**
     * Runs only after permission is granted: shows the locating label and a spinning icon, which
     * onLocationSuccess and onLocationError clear, then registers this fragment with the shared
     * locator and starts it.
     */
    public void grantSuccess(){
        tvAddress.setText("定位中");
        locate.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotate_all));
        BaiduLocationManager.getInstance().setOnLocationListener(this);
        BaiduLocationManager.getInstance().start();
    }

    /**
     * Writes each gym's distance from latLng, truncated to an int, then sorts ascending. For
     * example, 1523.7, 820.2 and 820.9 become 1523, 820 and 820, giving the order 820, 820, 1523;
     * the two ties keep their prior order because Collections.sort is stable. With no fix the
     * order is untouched, but the adapter still receives the position, which may be null.
     */
    public void sortList(){
        System.currentTimeMillis();

        if(latLng!=null) {
            for (int i = 0; i < list.size(); i++) {
                GymBean gymBean = list.get(i);
                double km = DistanceUtil.getDistance(new LatLng(gymBean.getLatitude(), gymBean.getLongitude()), latLng);

                list.get(i).setKm((int) km);
            }

            Collections.sort(list, new Comparator<GymBean>() {
                @Override
                public int compare(GymBean o1, GymBean o2) {
                    if (o1.getKm() > o2.getKm()) {
                        return 1;
                    } else if(o1.getKm() < o2.getKm()){
                        return -1;
                    }else {
                        return 0;
                    }
                }
            });
        }

        adapter.setLatLng(latLng);

    }

    /**
     * Stores the fix and re-sorts whatever list is already loaded before any new search starts,
     * then stops the locator until startLocation is called again.
     */
    @Override
    public void onLocationSuccess(LocationInfo locationInfo) {

        latLng = new LatLng(locationInfo.getLatitude(), locationInfo.getLongitude());
        sortList();
        locate.clearAnimation();
        tvAddress.setText(locationInfo.getCity() + locationInfo.getAddress());
        BaiduLocationManager.getInstance().stop();


        String city = locationInfo.getCity();
        // A fix without a city name leaves the current city as it is.
        if (TextUtils.isEmpty(city)) {
            return;
        }
        cityName=city;

        // Adds the 市 suffix used by the city label, except for 香港 and 澳门: 杭州 becomes 杭州市, while
        // 杭州市 and 香港 stay unchanged. The substring cannot fail because empty names already
        // returned above.
        if(!"市".equals(city.substring(city.length()-1))){
            if(!"香港".equals(cityName)&&!"澳门".equals(cityName))
                cityName=cityName+"市";
        }

        // A located city that differs from the label, including a label showing a province or 全国
        // from the popup, asks before switching. Only confirming relabels, saves the name and
        // searches, so declining keeps the old list with its new distances.
        if(!cityName.equals(tvCity.getText().toString())){

            BaseDialog dialog = new BaseDialog(getContext());
            dialog.setContent("定位到您在"+locationInfo.getCity()+"是否切换?");

            dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    tvCity.setText(cityName);
                    EditorShare.putString("city_name",cityName);
                    searchPresenter.searchGymByCity(cityName, 40,0);
                }
            });

            dialog.show();



        }else{
            // The label already shows this city, so the search runs without asking.
            searchPresenter.searchGymByCity(cityName, 40,0);
        }

    }

    /**
     * Clears the locating state and tells the user why it failed: with GPS on, only a snackbar
     * appears; with GPS off, a dialog whose confirm opens the system location settings.
     */
    @Override
    public void onLocationError() {
        locate.clearAnimation();
        tvAddress.setText("定位失败");
        Loger.e("onLocationError");

        LocationManager locationManager = (LocationManager) getContext()
                .getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            showSnackBar(recyclerView,"定位失败,请检查网络或GPS开关");

        }else{
            if(isShowDialog) {
                BaseDialog baseDialog = new BaseDialog(getContext());
                baseDialog.setTitle("").setContent("定位失败,请检查手机GPS是否打开");
                baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // 转到手机设置界面，用户设置GPS
                        Intent intent = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);

                        startActivity(intent);
                    }
                });

                baseDialog.show();

                isShowDialog=false;
            }

        }


        BaiduLocationManager.getInstance().stop();

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showTips(String tip) {

    }

    @Override
    public void showServerError(int errCode) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void goTop() {

    }

    /**
     * Takes longitude first, then latitude. It converts the pair to polar form, perturbs the
     * radius and angle by small sine and cosine terms of x_pi, and converts back. It then adds
     * 0.0065 to the longitude and 0.006 to the latitude, returning longitude at index 0 and
     * latitude at index 1.
     */
    private double[] gaoDeToBaidu(double gg_lon, double gg_lat){
        double[] d = new double[2];
        double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double db_lon = z * Math.cos(theta) + 0.0065;
        double db_lat = z * Math.sin(theta) + 0.006;
        d[0] = db_lon;
        d[1] = db_lat;
        return d;
    }


    /**
     * Handles a popup choice: 全国 runs the city search with no city name and labels the view 全国.
     * The municipalities, 香港, 澳门 and the 全省 entry search by province and show the province name.
     * Any other entry searches by city.
     */
    @Override
    public void getSelectCity(int provincePosition,String year,String province,int cityePosition,String city) {

        switch (city){
            case "全国":
                searchPresenter.searchGymByCity("",0,0);
                tvCity.setText("全国");
                break;
            // For these entries the label shows the province name and the province search replaces
            // the city search.
            case "上海":
            case "北京":
            case "天津":
            case "重庆":
            case "香港":
            case "澳门":
                tvCity.setText(province);
                searchPresenter.searchGymByProvince(province);
                break;
            case "全省":
                tvCity.setText(province);
                searchPresenter.searchGymByProvince(province);
                break;
            default:
                tvCity.setText(city);
                searchPresenter.searchGymByCity(city,0,0);
                break;
        }

        Loger.e("provinceposition:"+province+"\tcityposition:"+cityePosition+"\t"+city);

        // Positions are saved negated so the negation in afterBindView restores them; for example,
        // position 3 is stored as -3 and read back as 3. The chosen name is not saved under
        // city_name, which only the location dialog writes.
        this.provincePosition=provincePosition;
        this.cityePosition=cityePosition;
        EditorShare.putInt("province",-provincePosition);
        EditorShare.putInt("city",-this.cityePosition);

    }

    /**
     * Replaces the list with the result, treating a missing gym list as empty, then sorts by
     * distance when a fix exists.
     */
    @Override
    public void searchGymSuccess(SearchGymEntity searchGymEntity) {
        list.clear();
        if (searchGymEntity.getGyms() != null)
            list.addAll(searchGymEntity.getGyms());

        sortList();

    }

    /**
     * Cancels presenter requests and stops the locator; both report back into methods that use the
     * bound views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        searchPresenter.cancleAll();
        BaiduLocationManager.getInstance().stop();
    }

    /**
     * Sizes the popup to the space from the bottom of the clicked view to the bottom of the
     * screen, minus 5dp. For example, a 1920px screen, a view at y=200 with height 100 and
     * 5dp=15px give 1605px. A new popup is built each time and restores the saved positions only
     * when both exist, otherwise it selects the first province.
     */
    public void onSelectCityClick(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        int result = ScreenUtils.getScreenHeight(getContext()) - location[1] - view.getHeight()-ScreenInfo.dip2px(getContext(),5);
        popheight = result;

        citySelectpopwindow = new CitySelectpopwindow(getActivity(),popheight);
        citySelectpopwindow.setCallBack(this);
        citySelectpopwindow.showAsDropDown(view, 0, 0);

        if (provincePosition >= 0 && cityePosition >= 0) {
            citySelectpopwindow.setSelectProvince(provincePosition);
            citySelectpopwindow.setSelectCity(cityePosition);

        } else {

            citySelectpopwindow.setSelectProvince(0);

        }

    }

    @OnClick({R.id.city, R.id.locate, R.id.search_layout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.city:
                onSelectCityClick(v);
                break;
            case R.id.locate:
                startLocation();
                break;
            case R.id.search_layout:
                launcher(SearchGymActivity.class);
                break;
                default:
                    break;

        }
    }



    /**
     * Asks for fine and coarse location. Locating starts only on a grant; a denial does nothing
     * and leaves the address label as it was.
     */
    public void startLocation(){
        Permissions.checkPermission(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION}, new IPermissionResult() {
            @Override
            public void onPermissionGranted() {
                grantSuccess();
            }

            @Override
            public void onPermissionDenied() {

            }
        });
    }

    /**
     * Opens the detail screen for the gym at the clicked row of the shared, sorted list.
     */
    @Override
    public void onItemClick(int position) {
        GymDetailActivity.go(getContext(),list.get(position));
    }
}
