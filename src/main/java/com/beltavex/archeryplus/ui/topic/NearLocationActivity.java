/*
 * Lets the user pick a place name and hands it back to the caller. Once location permission is
 * granted, one fix from LocationManager starts an AMap POI search around that point, and typing a
 * non-empty key or pressing the search key starts a keyword search instead. Each search refills
 * poiItems, the list the adapter shows, and becomes lastQuery, so only the newest query's results
 * are appended. Tapping a row makes its title the chosen locationName, and the complete button
 * returns it with RESULT_OK. A failed fix sets error, which makes onRestart request the permission
 * again.
 */
package com.beltavex.archeryplus.ui.topic;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.NearLocationAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.util.LocationManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;

/**
 * 附近位置选择
 */

public class NearLocationActivity extends BaseActivity implements TextWatcher, PoiSearch.OnPoiSearchListener,
        OnItemClickListener, LocationManager.OnLocationListener {


    /**
     * Rows the adapter shows; each search refills it with placeholder rows first and appends POI
     * results after them.
     */
    private ArrayList<PoiItem> poiItems = new ArrayList<>();
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_search)
    EditText editText;
    @BindView(R.id.recyalerview)
    RecyclerView recyclerView;
    private NearLocationAdapter adapter;
    /**
     * Starts as the caller's location extra and is what the complete button returns.
     */
    private String locationName;
    private PoiSearch.SearchBound searchBound;
    private int searchRadius = 3000;
    private LatLonPoint latLonPoint;
    private String searchkey = "";
    /**
     * The most recently started query; results of any other query are ignored.
     */
    private PoiSearch.Query lastQuery;
    /**
     * Set when locating fails and cleared when permission is granted; onRestart asks for
     * permission again while it is set.
     */
    private boolean error = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_near_location;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        title.setText("所在位置");
        editText.setHint("搜索附近位置");
        locationName = getIntent().getStringExtra("location");
        adapter = new NearLocationAdapter(this, poiItems, locationName);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Request code 102 is the one the permission proxy maps to grantSuccess, which starts
        // locating.
        MPermissions.requestPermissions(this, 102, Manifest.permission
                .ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        editText.addTextChangedListener(this);

        /**
         *搜索点击事件
         */
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The soft keyboard's search action comes with a null event; IME_NULL only counts
                // with a key event, such as the hardware Enter key.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL && event != null)) {
                    Loger.e("搜索");
                    // An empty field still hides the keyboard but starts no search, so the shown
                    // list stays.
                    if (!TextUtils.isEmpty(searchkey)) {
                        searchLocationByKey(searchkey);
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {

        // MPermissions needs the result first so it can call the @PermissionGrant method for code
        // 102.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @PermissionGrant(102)
    public void grantSuccess() {
        error = false;
        // The listener is set before start so the first fix reaches onLocationSuccess.
        LocationManager.getInstance().setOnLocationListener(this);
        LocationManager.getInstance().start();
    }

    @OnClick({R.id.complete, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.complete:
                Intent intent = new Intent();
                intent.putExtra("location", locationName);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.cancel:
                removeStack(this);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (error) {
            MPermissions.requestPermissions(this, 102, Manifest
                    .permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }


    @Override
    public void onLocationSuccess(AMapLocation amapLocation) {
        // Locating stops after the first fix, so the nearby search runs once per grant.
        LocationManager.getInstance().stop();
        PoiSearch.Query query = new PoiSearch.Query("", "", amapLocation.getCityCode());//keyword表示搜索字符串；
        // typecode; // 表示  POI搜索类型
        query.setPageSize(30);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);//设置查询页码
        // Recorded before the search starts so onPoiSearched can drop results of older queries.
        lastQuery = query;
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(NearLocationActivity.this);
        latLonPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
        // The list is rebuilt: row 0 is the hide-location choice and row 1 the city name, both at
        // the current point, so POI results start at index 2.
        poiItems.clear();
        poiItems.add(new PoiItem("nolocation", latLonPoint, "不显示位置", ""));
        poiItems.add(new PoiItem("nolocation", latLonPoint, amapLocation.getCity(), ""));
        // Keeps the search within searchRadius of the current point; the keyword search sets no
        // bound.
        searchBound = new PoiSearch.SearchBound(latLonPoint, searchRadius);
        poiSearch.setBound(searchBound);
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    @Override
    public void onLocationError() {
        error = true;
        LocationManager.getInstance().stop();
        final android.location.LocationManager locationManager =
                (android.location.LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        // With GPS on, the failure is reported in a snackbar. With GPS off, the dialog's confirm
        // opens the system location settings, and on coming back onRestart requests permission
        // again because error is true.
        if (gps) {
            showSnackBar(recyclerView, "定位失败,请检查网络或GPS开关");
        } else {
            BaseDialog dialog = new BaseDialog(this);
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

    @Override
    public void onPoiSearched(PoiResult poiResult, int rcode) {
        // Only results for lastQuery are kept: typing a then ab starts two searches, and if the
        // results for a arrive after ab was sent, they are dropped.
        if (poiResult == null || poiResult.getPois() == null || !lastQuery.equals(poiResult.getQuery())) {
            return;
        }
        ArrayList<PoiItem> pois = poiResult.getPois();
        Loger.e("onPoiSearched size" + pois.size());
        poiItems.addAll(pois);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


    @Override
    public void onItemClick(int position) {
        // position indexes poiItems including the placeholder rows, so tapping row 0 selects the
        // hide-location title as the name.
        locationName = poiItems.get(position).getTitle();
        adapter.setLocationName(locationName);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit starts a new search; results from earlier searches are ignored when they
        // arrive.
        searchkey = s.toString();
        // Clearing the field starts no search and leaves the last results shown.
        if (!TextUtils.isEmpty(searchkey)) {
            searchLocationByKey(searchkey);
        }
    }

    private void searchLocationByKey(String key) {
        // A keyword search rebuilds the list with only the hide-location placeholder and no city
        // row, and it sets no bound or city code.
        poiItems.clear();
        Loger.e("搜索关键词" + key);
        PoiSearch.Query query = new PoiSearch.Query(key, "", "");//keyword表示搜索字符串；
        // typecode; // 表示  POI搜索类型
        query.setPageSize(30);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);//设置查询页码
        lastQuery = query;
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(NearLocationActivity.this);
        latLonPoint = new LatLonPoint(1, 1);
        poiItems.add(new PoiItem("nolocation", latLonPoint, "不显示位置", ""));
        poiSearch.searchPOIAsyn();// 异步搜索
    }
}
