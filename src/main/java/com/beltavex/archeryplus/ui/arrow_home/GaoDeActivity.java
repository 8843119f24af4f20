/*
 * Shows one location on an AMap 2D map. The coordinates, name and address arrive as intent extras
 * and are run through bdToGaoDe. The converted point is then centred at zoom 18 under a marker
 * whose info window comes from NaveWindow. The MapView is created in afterCreate with the saved
 * state, and the lifecycle overrides below forward resume, pause, save and destroy to it.
 */
package com.beltavex.archeryplus.ui.arrow_home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.util.tool.Loger;

public class GaoDeActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.map_view)
    MapView mMapView;
    private AMap aMap;
    private String title;

    /**
     * The extra keys written here must match the ones read in afterCreate, including the spelling
     * longtitude.
     */
    public static void go(Context context, double longtitude, double latitude, String name,String address) {
        Intent intent = new Intent(context, GaoDeActivity.class);
        intent.putExtra("longtitude", longtitude);
        intent.putExtra("latitude", latitude);
        intent.putExtra("title", name);
        intent.putExtra("detail", address);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gao_de;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // The defaults apply only when an extra is absent. GymDetailActivity passes 0 and 0 when
        // its detail has not loaded, so those zeros arrive instead.
        double longtitude = getIntent().getDoubleExtra("longtitude", 116.3);
        double latitude = getIntent().getDoubleExtra("latitude", 39.9);
        title = getIntent().getStringExtra("title");
        String detail = getIntent().getStringExtra("detail");

        // The map view gets onCreate with the saved state before getMap is used.
        mMapView.onCreate(savedInstanceState);
        // 初始化AMap对象
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        // The raw latitude goes in as the first argument and the longitude as the second. See
        // bdToGaoDe for how each is offset.
        double[] ints = bdToGaoDe(latitude, longtitude);

        // baidu keeps the unconverted values for the info window. gaode takes the converted
        // latitude from ints[1] and the converted longitude from ints[0].
        LatLng baidu = new LatLng(longtitude, latitude);
        LatLng gaode = new LatLng(ints[1], ints[0]);

        Loger.e(ints[0] + "经纬度" + ints[1]);

        aMap.moveCamera(CameraUpdateFactory.changeLatLng(gaode));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        Marker marker = aMap.addMarker(new MarkerOptions()
                .position(gaode)
                .title(title)
                .snippet(detail));

        // The adapter is set before showInfoWindow so the popup is built by NaveWindow.
        aMap.setInfoWindowAdapter(new NaveWindow(this, baidu));
        marker.showInfoWindow();
    }

    /**
     * Shifts the point by fixed offsets and turns it into a radius z and an angle theta. It nudges
     * both by small sine and cosine terms, then turns the point back into two values. Index 0
     * comes from the longitude side and index 1 from the latitude side. With the defaults 39.9 and
     * 116.3, x is 116.2935 and y is 39.894, and the result lies close to (116.2935, 39.894).
     */
    private double[] bdToGaoDe(double bd_lat, double bd_lon) {
        double gd_lat_lon[] = new double[2];
        double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        gd_lat_lon[0] = z * Math.cos(theta);
        gd_lat_lon[1] = z * Math.sin(theta);
        return gd_lat_lon;
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
}
