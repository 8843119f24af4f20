/*
 * Adapts BaiduLocationManager to two listener styles. start() registers this object as Baidu's
 * listener. Every fix or failure is then relayed to the plain listener as a LocationInfo, and to
 * the AMapLocation listener as a converted AMapLocation. The instance is a lazily created
 * singleton, and each listener slot holds only the last listener set.
 */
package com.beltavex.archeryplus.util;

import com.amap.api.location.AMapLocation;
import com.beltavex.archeryplus.entity.city.LocationInfo;
import com.beltavex.archeryplus.util.location.BaiduLocationManager;

/**
 * 定位 for the screens that take the position as an AMapLocation: it is the app's
 * util.location.LocationManager, located by BaiduLocationManager, with each fix handed on as an
 * AMapLocation (city, city code, province, address, latitude, longitude).
 */
public class LocationManager implements com.beltavex.archeryplus.util.location.LocationManager,
        com.beltavex.archeryplus.util.location.OnLocationListener {

    private static LocationManager instance;
    private com.beltavex.archeryplus.util.location.OnLocationListener locationListener;
    /**
     * Filled by the setOnLocationListener overload that takes the nested interface.
     */
    private LocationManager.OnLocationListener aMapListener;

    public static synchronized LocationManager getInstance() {
        if (instance == null) {
            instance = new LocationManager();
        }
        return instance;
    }

    public void setOnLocationListener(LocationManager.OnLocationListener listener) {
        this.aMapListener = listener;
    }

    @Override
    public void setOnLocationListener(com.beltavex.archeryplus.util.location.OnLocationListener locationListener) {
        this.locationListener = locationListener;
    }

    @Override
    public void start() {
        // Registering before starting makes sure the first fix already reaches onLocationSuccess.
        BaiduLocationManager.getInstance().setOnLocationListener(this);
        BaiduLocationManager.getInstance().start();
    }

    @Override
    public void startInterval(int time) {
        // Takes the same path as start().
        start();
    }

    @Override
    public void stop() {
        // The listeners stay set, so a later start() reports to them again.
        BaiduLocationManager.getInstance().stop();
    }

    @Override
    public void onLocationSuccess(LocationInfo info) {
        if (locationListener != null) {
            locationListener.onLocationSuccess(info);
        }
        if (aMapListener != null) {
            // Only the six fields set below are filled; the rest of the AMapLocation keeps its
            // defaults.
            AMapLocation location = new AMapLocation("lbs");
            location.setCity(info.getCity());
            location.setCityCode(info.getCityCode());
            location.setProvince(info.getProvice());
            location.setAddress(info.getAddress());
            location.setLatitude(info.getLatitude());
            location.setLongitude(info.getLongitude());
            aMapListener.onLocationSuccess(location);
        }
    }

    @Override
    public void onLocationError() {
        // Either slot may be empty, and only the slots that are set hear the failure.
        if (locationListener != null) {
            locationListener.onLocationError();
        }
        if (aMapListener != null) {
            aMapListener.onLocationError();
        }
    }

    /**
     * 定位监听 (AMapLocation form)
     */
    public interface OnLocationListener {
        void onLocationSuccess(AMapLocation amapLocation);

        void onLocationError();
    }
}
