/*
 * Lets the user pick a nearby place, or no place, and returns its title and snippet as the
 * "location" and "address" extras. Once location permission is granted it starts a location fix.
 * On success it searches AMap points of interest within searchRadius of the fix and lists them
 * after two fixed rows. Typing or pressing search runs a keyword search that replaces the list
 * instead. currentQuery records the latest query so results of an older search are dropped in
 * onPoiSearched. A location failure sets error, so onRestart asks for permission again and
 * retries.
 */
package com.beltavex.archeryplus.discover.topic;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.beltavex.IPermissionResult;
import com.beltavex.Permissions;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.NearLocationAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.entity.city.LocationInfo;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.util.location.BaiduLocationManager;
import com.beltavex.archeryplus.util.location.OnLocationListener;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.ArrayList;

public class NearLocationActivity extends BaseActivity implements OnLocationListener, PoiSearch.OnPoiSearchListener, OnItemClickListener, TextWatcher {


    @BindView(R.id.et_search)
    EditText editText;
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.recyalerview)
    RecyclerView recyclerView;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.search)
    ImageView search;

    private NearLocationAdapter adapter;
    private ArrayList<PoiItem> poiItems = new ArrayList<>();
    private int searchRadius = 3000;//3km
    private LatLonPoint latLonPoint;
    private PoiSearch.SearchBound searchBound;
    private String locationName;
    /**
     * Last tapped row; it stays null until a row is tapped, and complete refuses to finish while
     * it is null.
     */
    PoiItem poiItem;
    private String searchkey = "";
    /**
     * Set by onLocationError and cleared by grantSuccess; while set, returning to the screen
     * retries permission and location.
     */
    private boolean error = false;
    /**
     * Latest query sent; onPoiSearched compares incoming results against it.
     */
    private PoiSearch.Query currentQuery;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_near_location;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        editText.setHint("搜索附近位置");
        // The caller's current location name comes in as the "location" extra and is handed to the
        // adapter.
        locationName = getIntent().getStringExtra("location");
        adapter = new NearLocationAdapter(this, poiItems, locationName);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BottomSpaceDecoration decoration = new BottomSpaceDecoration();
        decoration.setPaddingLeft(15);
        decoration.setDividerColor(ContextCompat.getColor(this, R.color.line_gray));
        recyclerView.addItemDecoration(decoration);
        // Row 0 starts selected, but poiItem stays null until a row is actually tapped.
        adapter.setSelectPosition(0);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Denial does nothing, so no location fix starts and the list stays empty.
        Permissions.checkPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new IPermissionResult() {
            @Override
            public void onPermissionGranted() {
                grantSuccess();

            }

            @Override
            public void onPermissionDenied() {
            }
        });
        editText.addTextChangedListener(this);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only callbacks that carry a KeyEvent are handled; one with a null event returns
                // false and is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null) {
                        Loger.e("搜索");
                        // afterTextChanged already searched this key, so pressing search runs the
                        // same search again.
                        if (!TextUtils.isEmpty(searchkey)) {
                            searchLocationByKey(searchkey);
                        }
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        return true;
                    }
                }
                return false;
            }
        });

    }

    private void searchLocationByKey(String key) {
        // Clears first, so rows from an earlier search or from the location fix disappear.
        poiItems.clear();
        Loger.e("搜索关键词" + key);
        // Keyword-only query with empty type and city and no bound, asking for page 1 with 30
        // results.
        PoiSearch.Query query = new PoiSearch.Query(key, "", "");
        query.setPageSize(30);
        query.setPageNum(1);
        // Recorded before the search starts, so an older search that returns late is ignored.
        currentQuery = query;
        PoiSearch poiSearch = null;
        try {
            // If construction fails, the cleared list is shown and no search is started.
            poiSearch = new PoiSearch(NearLocationActivity.this, query);
        } catch (AMapException e) {
            e.printStackTrace();
            adapter.notifyDataSetChanged();
            return;
        }
        poiSearch.setOnPoiSearchListener(NearLocationActivity.this);
        latLonPoint = new LatLonPoint(1, 1);
        // The no-location row goes first so the results are appended after it. This also
        // overwrites latLonPoint, which onLocationError reuses for its own no-location row.
        poiItems.add(new PoiItem("nolocation", latLonPoint, "不显示位置", ""));
        poiSearch.searchPOIAsyn();
    }


    public void grantSuccess() {
        error = false;
        // The listener is registered before start so the fix reaches onLocationSuccess or
        // onLocationError.
        BaiduLocationManager.getInstance().setOnLocationListener(this);
        BaiduLocationManager.getInstance().start();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        if (error) {
            Permissions.checkPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new IPermissionResult() {
                @Override
                public void onPermissionGranted() {
                    grantSuccess();

                }

                @Override
                public void onPermissionDenied() {
                }
            });
        }
    }

    @Override
    public void onLocationSuccess(LocationInfo locationInfo) {
        // Stops after the first fix, so each fix triggers one search.
        BaiduLocationManager.getInstance().stop();
        // Empty keyword with the fix's city code, narrowed below by a circular bound of
        // searchRadius around the fix.
        PoiSearch.Query query = new PoiSearch.Query("", "", locationInfo.getCityCode());
        query.setPageSize(30);
        query.setPageNum(1);
        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(NearLocationActivity.this, query);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        // Set only after the PoiSearch is built; if construction fails, the previous query stays
        // current.
        currentQuery = query;
        poiSearch.setOnPoiSearchListener(this);
        latLonPoint = new LatLonPoint(locationInfo.getLatitude(), locationInfo.getLongitude());
        // Resulting rows: index 0 is no location, index 1 is the city name, and results from
        // onPoiSearched start at index 2.
        poiItems.clear();
        poiItems.add(new PoiItem("nolocation", latLonPoint, "不显示位置", ""));
        poiItems.add(new PoiItem("nolocation", latLonPoint, locationInfo.getCity(), ""));
        searchBound = new PoiSearch.SearchBound(latLonPoint, searchRadius);
        poiSearch.setBound(searchBound);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // Results are appended to the rows already in the list; only the latest search adds items.
        if (resultCode != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
            return;
        }
        // A result whose query is null is still accepted; only a non-null query that differs from
        // currentQuery is dropped.
        if (poiResult.getQuery() != null && !poiResult.getQuery().queryEquals(currentQuery)) {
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
    public void onLocationError() {
        error = true;
        BaiduLocationManager.getInstance().stop();
        LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
        // With GPS on, a snackbar blames the network or GPS and the list is left as it is. With
        // GPS off, a dialog offers the system location settings and the list is reset to the
        // single no-location row.
        boolean gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gps) {
            showSnackBar(recyclerView, "定位失败,请检查网络或GPS开关");
        } else {
            BaseDialog baseDialog = new BaseDialog(this);
            baseDialog.setTitle("").setContent("定位失败,请检查手机GPS是否打开");
            baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });
            baseDialog.show();
            poiItems.clear();
            poiItems.add(new PoiItem("nolocation", latLonPoint, "不显示位置", ""));
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onItemClick(int pos) {
        // Keeps the tapped row for complete and moves the adapter's selection to it.
        poiItem = poiItems.get(pos);
        adapter.setSelectPosition(pos);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit that leaves text starts a new keyword search; emptying the field keeps the
        // current rows.
        searchkey = s.toString();
        if (!TextUtils.isEmpty(searchkey)) {
            searchLocationByKey(searchkey);
        }
    }


    @OnClick({R.id.cancle, R.id.clear, R.id.complete, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                removeStack(this);
                break;
            case R.id.clear:
                // Setting empty text fires afterTextChanged, which skips the search because the
                // key is empty.
                editText.setText("");
                break;
            case R.id.complete:
                if (poiItem == null) {
                    ToasUtil.showCenterToast("请选择地址");
                    return;
                }
                // Returns the chosen row's title and snippet with RESULT_OK; choosing the
                // no-location row returns its display title and an empty snippet.
                Intent intent = new Intent();
                intent.putExtra("location", poiItem.getTitle());
                intent.putExtra("address", poiItem.getSnippet());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
