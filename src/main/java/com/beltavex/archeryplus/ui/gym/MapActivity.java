/*
 * Shows one place on a Baidu map and offers to hand navigation off to an installed map app. A
 * caller starts the activity through go, which packs longitude, latitude and a title into the
 * intent. afterCreate reads them back, centres the map on the point at zoom 18, drops a marker,
 * and opens an info window whose button pops up an app chooser. The chooser's callbacks use the
 * stored coordinates and title to build a deep-link URI for the chosen app. The MapView's
 * lifecycle is driven from this activity's onResume, onPause and onDestroy.
 */
package com.beltavex.archeryplus.ui.gym;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.MapNaveWindow;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;

public class MapActivity extends BaseActivity{

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.activity_map)
    LinearLayout activityMap;
    /**
     * Map controller taken from mMapView in afterCreate; setMarker and the info window both draw
     * on it, so it must be set before they run.
     */
    private BaiduMap mBaidumap;
    /**
     * Filled from the intent extras in afterCreate and read later by the navigation callbacks, so
     * they always refer to the point the map was opened on.
     */
    private double longtitude, latitude;
    /**
     * May be null when the caller passes none; it serves as the marker title, the info-window text
     * and the destination name in both navigation URIs.
     */
    private String title;

    /**
     * The extra keys here must match the ones afterCreate reads, including the spelling
     * "longtitude"; a mismatch silently falls back to the default coordinates.
     */
    public static void go(Context context, double longtitude, double latitude, String title) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra("longtitude", longtitude);
        intent.putExtra("latitude", latitude);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    //百度坐标系 (BD-09) 与 国测局坐标系 (GCJ-02)
    public static double[] transform(double lat, double lon) {
        // Feeds the point in as the SDK's COMMON coordinate type and returns the converted point
        // as {latitude, longitude}, the same order as the arguments.
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.COMMON);
        converter.coord(new LatLng(lat, lon));
        LatLng desLatLng = converter.convert();
        return new double[]{desLatLng.latitude, desLatLng.longitude};
    }
    /**
     * Unlike transform, this takes and returns longitude first: reverse(lon, lat) gives
     * {convertedLon, convertedLat}, although it runs the same COMMON-type conversion.
     */
    public static double[] reverse(double lon, double lat){
        LatLng latLng=new LatLng(lat,lon);
        CoordinateConverter converter= new CoordinateConverter();
        converter.from(CoordinateConverter. CoordType.COMMON);
        // 待转换坐标点 LatLng类型
        converter.coord(latLng);
        // 执行转换操作
        LatLng desLatLng = converter.convert();
        return new double[]{desLatLng.longitude,desLatLng.latitude};
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Tells the SDK that LatLng values given to the map are BD-09 latitude/longitude.
        SDKInitializer.setCoordType(CoordType.BD09LL);

        // When an extra is absent, the defaults 116.3 and 39.9 are used, so the map still opens on
        // a fixed point.
        longtitude = getIntent().getDoubleExtra("longtitude", 116.300000);
        latitude = getIntent().getDoubleExtra("latitude", 39.900000);

        Loger.e(longtitude + "经纬度" + latitude);
        title = getIntent().getStringExtra("title");
        mBaidumap = mMapView.getMap();
        // LatLng takes latitude first, the reverse of the longitude-then-latitude order used in go
        // and the extras.
        LatLng sourceLatLng = new LatLng(latitude, longtitude);
        MapStatus mapStatus = new MapStatus.Builder()
                .target(sourceLatLng)
                .zoom(18)
                .build();

        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.COMMON);
        converter.coord(sourceLatLng);
        LatLng desLatLng = converter.convert();

        Loger.e(desLatLng.longitude + "转换后的地图" + desLatLng.latitude);
        // Applies the centre and zoom 18 together as one status update.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaidumap.setMapStatus(mapStatusUpdate);

        // setMarker reads the title field, which is why title is taken from the intent before this
        // call.
        setMarker(sourceLatLng);

        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        }
        Button button = new Button(getApplicationContext());
        button.setBackgroundResource(R.mipmap.icon_openmap_focuse_mark);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Inflated without a parent because the view is handed to the map as info-window content
        // rather than attached to the layout.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_nave, null);
        TextView title1 = view.findViewById(R.id.title);
        title1.setText(title);
        // Each tap builds a new chooser popup centred over the map; the callbacks below close it
        // only when the chosen app is installed, otherwise it stays open and a toast is shown.
        view.findViewById(R.id.nave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MapNaveWindow naveWindow = new MapNaveWindow(MapActivity.this);
                naveWindow.showAtLocation(mMapView, Gravity.CENTER, 0, 0);
                naveWindow.setOnItemClickListener(new MapNaveWindow.OnItemClickListener() {
                    @Override
                    public void onBaidu() {
                        boolean avilible = AppManager.isAvilible(MapActivity.this, "com.baidu.BaiduMap");
                        if (avilible) {
                            naveWindow.dismiss();
                            //调用百度地图

                            goToBaidu(longtitude, latitude) ;

                        } else {
                            ToasUtil.showCenterToast("尚未安装百度地图");
                        }

                    }

                    @Override
                    public void onGaode() {
                        boolean avilible = AppManager.isAvilible(MapActivity.this, "com.autonavi.minimap");
                        if (avilible) {
                            naveWindow.dismiss();
                            openGaodeMapToGuide(longtitude, latitude) ;
                        } else {
                            ToasUtil.showCenterToast("尚未安装高德地图");
                        }
                    }

                    @Override
                    public void onCancle() {

                    }
                });
            }
        });
        // The info window is anchored at the same point as the marker; the -47 passed with it is
        // the vertical pixel offset from that point.
        LatLng ll = new LatLng(sourceLatLng.latitude, sourceLatLng.longitude);
        InfoWindow mInfoWindow = new InfoWindow(view, ll, -47);
        mBaidumap.showInfoWindow(mInfoWindow);

    }

    /**
     * Adds one marker overlay at the given point using the mark icon and the current title; each
     * call adds another overlay and none are removed.
     */
    private void setMarker(LatLng sourceLatLng) {
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_openmap_focuse_mark);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(sourceLatLng)
                .title(title)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        mBaidumap.addOverlay(option);
    }

    /**
     * 调用百度地图导航。
     *
     *
     *            当前经度
     *            当前纬度
     */
    private void goToBaidu( double startLong, double startLat) {
        // The parameters are the activity's own stored point, written as origin "lon,lat", while
        // the destination is the title text; with the defaults this gives origin=116.3,39.9, then
        // destination set to the title, then mode=driving.
        Intent intent = new Intent();
        intent.setData(Uri
                .parse("baidumap://map/direction?" + "&origin="
                        + startLong + "," + startLat + "&destination="
                        + title + "&mode=driving"));
        startActivity(intent);
    }
    /**
     * 打开高德地图导航功能
     *
     */
    private void openGaodeMapToGuide(double endLong, double endLat) {
        // Builds the route URI with the stored point as the destination: dlat then dlon, dname
        // from title, and dev and t fixed at 0; with the defaults this gives dlat=39.9&dlon=116.3
        // followed by the title and dev=0&t=0.
        StringBuffer stringBuffer = new StringBuffer(
                "androidamap://route?sourceApplication=").append(
                "箭客").append("&dlat=")
                .append(endLat).append("&dlon=").append(endLong)
                .append("&dname=").append(title)
                .append("&dev=").append(0).append("&t=")
                .append(0);

        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse(stringBuffer.toString()));
        // Restricts the VIEW intent to the package whose installation onGaode just checked, so no
        // other handler is chosen.
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView has to be told about resume and pause itself; these methods forward the
        // activity callbacks to it.
        mMapView.onResume();
        Loger.e("onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        Loger.e("onPause");
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the base class's onDestroy runs.
        mMapView.onDestroy();
        super.onDestroy();
        Loger.e("onDestroy");
    }


    /**
     * Bound by the generated binding to the back icon through a debouncing listener.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
