/*
 * Wraps one shared location client that reports position fixes about once a second to a single
 * callback. getInstance returns the lazily built manager. start builds and configures a client
 * when none exists, registers the inner listener and starts requests. stop unregisters, stops and
 * discards the client and resets the error counter, so the next start builds a fresh client. The
 * inner listener sorts each result: null results and server errors report an error every time,
 * network or criteria failures report one only once per start/stop cycle, and every other location
 * type is passed on as a success.
 */
package com.beltavex.archeryplus.util;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.beltavex.archeryplus.base.App;

public class BaiduLocationManager {
    /**
     * Null until start and again after stop; start uses null to decide whether to build and
     * configure a new client.
     */
    private LocationClient mLocationClient;
    /**
     * Shared manager, created on the first getInstance call.
     */
    static BaiduLocationManager instance;
    /**
     * 0 or 1; set to 1 once a network or criteria error has been reported, and reset to 0 only in
     * stop.
     */
    private int count;

    /**
     * The single callback; setting it replaces the previous one, and while it is null every result
     * is dropped.
     */
    private OnLocationListener onLocationListener;

    public void setOnLocationListener(OnLocationListener onLocationListener) {
        this.onLocationListener = onLocationListener;
    }

    /**
     * Returns the one shared manager, creating it on the first call.
     */
    public static BaiduLocationManager getInstance(){
        if (instance == null){
            synchronized (BaiduLocationManager.class){
                instance = new BaiduLocationManager();
            }
        }
        return instance;
    }

    /**
     * Private so instances are created only through getInstance.
     */
    private BaiduLocationManager(){

    }
    /**
     * One listener object for the manager's lifetime, so stop unregisters the same object that
     * start registered.
     */
    MyLocationLisnter myListener = new MyLocationLisnter();
    /**
     * initLocation must run after the client exists because it calls setLocOption on it. Calling
     * start again while running registers the same listener again and calls start on the existing
     * client.
     */
    public void start(){
        if (mLocationClient == null){
            mLocationClient = new LocationClient(App.getInstance());
            initLocation();
        }

        mLocationClient.registerLocationListener( myListener );    //注册监听函数
        mLocationClient.start();
    }

    /**
     * Does nothing when no client exists, so the error counter is then left as it was.
     */
    public void stop(){
        if (mLocationClient != null){
            count = 0;
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
            mLocationClient = null;
        }
    }


    /**
     * Called only from start, right after the client is created; it relies on mLocationClient
     * being non-null.
     */
    private void initLocation(){
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        // 1000 ms is the smallest interval the comment below gives as valid for repeated requests,
        // so fixes keep arriving about once a second until stop.
        int span=1000;
        option.setScanSpan(span);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setLocationNotify(true);//可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认不杀死
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤GPS仿真结果，默认需要
        mLocationClient.setLocOption(option);
    }


    /**
     * Reads the outer onLocationListener and count on each delivery, so the callback may be set
     * before or after start.
     */
    class MyLocationLisnter extends BDAbstractLocationListener{

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Unlike the network and criteria branch, these errors are reported on every
            // occurrence.
            if (bdLocation == null || bdLocation.getLocType() == BDLocation.TypeServerError){
                if (onLocationListener != null){
                    onLocationListener.onLocationError();
                }
            } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkException
                    || bdLocation.getLocType() == BDLocation.TypeCriteriaException){
                // Example: with count 0, a network exception calls onLocationError and sets count
                // to 1, and a later network or criteria error is ignored. A success does not reset
                // count. If no callback is set at the first such error, count stays 0 and the next
                // one can still be reported.
                if (count==0 && onLocationListener != null) {
                    onLocationListener.onLocationError();
                    count = 1;
                }
            } else{
                // Any location type not matched above is treated as a success, and the full
                // BDLocation is passed on.
                if (onLocationListener != null){
                    onLocationListener.onLocationSuccess(bdLocation);
                }
            }

        }
    }

    /**
     * The error callback carries no detail, so callers cannot tell which failure type occurred.
     */
    public interface OnLocationListener{
        void onLocationSuccess(BDLocation bdLocation);
        void onLocationError();
    }
}
