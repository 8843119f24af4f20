/*
 * Keeps one process-wide Baidu location client that, once started, requests a fix about every
 * second and forwards results to a single OnLocationListener. getInstance hands out the shared
 * object, so the listener set last receives all callbacks. start creates and configures the client
 * if needed, registers the inner listener and starts it; stop unregisters the listener, stops the
 * client and discards it. Each fix becomes a LocationInfo carrying city, province, coordinates and
 * the address string, while criteria and network errors are reported once per session.
 */
package com.beltavex.archeryplus.util.location;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.entity.city.LocationInfo;

public class BaiduLocationManager {
    static BaiduLocationManager instance;

    MyLocationLisnter myListener = new MyLocationLisnter();
    private LocationClient mLocationClient;
    private OnLocationListener onLocationListener;
    private int count;


    private BaiduLocationManager() {
    }

    /**
     * Creates the instance the first time it is found null and returns the stored one afterwards;
     * the constructor is private, so instances come only from here.
     */
    public static BaiduLocationManager getInstance() {
        if (instance == null) {
            synchronized (BaiduLocationManager.class) {
                instance = new BaiduLocationManager();
            }
        }
        return instance;
    }

    public void setOnLocationListener(OnLocationListener locationListener) {
        this.onLocationListener = locationListener;
    }

    public void start() {
        // Options are set only when the client is new, so calling start on an existing client just
        // registers the listener and starts it again.
        if (mLocationClient == null) {
            try {
                mLocationClient = new LocationClient(DemoCache.getContext());
            } catch (Exception e) {
                e.printStackTrace();
                if (onLocationListener != null) {
                    onLocationListener.onLocationError();
                }
                return;
            }

            /**
             * 设置LocationClientOption
             */
            initLocation();
        }
        //注册监听函数
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
    }

    /**
     * 设置LocationClientOption
     */
    private void initLocation() {
        // The options are fixed here: a scan span of 1000 ms keeps updates coming roughly every
        // second until stop, whereas BaiduLocation takes the span from its caller.
        LocationClientOption option = new LocationClientOption();
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(true);
        //可选，设置是否当GPS有效时按照1S1次频率输出GPS结果，默认false
        option.setLocationNotify(true);
        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(false);
        //可选，需要位置语义化描述
        option.setIsNeedLocationDescribe(true);

        //可选，获取一些周边Poi信息
        option.setIsNeedLocationPoiList(true);

        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
    }

    public void stop() {
        if (mLocationClient != null) {
            // Reset so that the first criteria or network error of the next session is reported.
            count = 0;
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
            // Dropping the client forces the next start to build and configure a new one.
            mLocationClient = null;

        }
    }


    class MyLocationLisnter extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null result or a server error is reported on every callback.
            if (location == null || location.getLocType() == BDLocation.TypeServerError) {
                if (onLocationListener != null) {
                    onLocationListener.onLocationError();
                }
            } else {
                if (location.getLocType() == BDLocation.TypeCriteriaException
                        || location.getLocType() == BDLocation.TypeNetWorkException) {
                    // Repeated criteria or network errors are reported only once until stop; count
                    // stays 0 while no listener is set.
                    if (count == 0) {
                        if (onLocationListener != null) {
                            onLocationListener.onLocationError();
                            count = 1;
                        }
                    }
                } else {
                    if (onLocationListener != null) {
                        LocationInfo locationInfo = new LocationInfo();
                        locationInfo.setCity(location.getCity());
                        locationInfo.setCityCode(location.getCityCode());
                        locationInfo.setProvice(location.getProvince());
                        locationInfo.setLatitude(location.getLatitude());
                        locationInfo.setLongitude(location.getLongitude());
                        // The formatted address string is included here, which BaiduLocation
                        // leaves unset.
                        locationInfo.setAddress(location.getAddrStr());
                        onLocationListener.onLocationSuccess(locationInfo);
                    }
                }
            }
        }

    }
}
