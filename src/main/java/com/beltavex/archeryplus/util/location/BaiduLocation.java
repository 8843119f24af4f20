/*
 * Wraps the Baidu location SDK client behind the LocationManager interface and forwards its
 * results to one OnLocationListener. A caller sets the listener, then calls start for a single fix
 * or startInterval for periodic ones. Both create the client if needed, apply the options,
 * register the inner listener and start the client. Each result is either reported as an error or
 * turned into a LocationInfo holding city, city code, province and coordinates. stop tears the
 * client down, so the next start builds a fresh one and clears the error counter.
 */
package com.beltavex.archeryplus.util.location;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.entity.city.LocationInfo;

public class BaiduLocation implements LocationManager {

    /**
     * Receives every result; while it is null, fixes and errors are simply dropped, so set it
     * before starting.
     */
    OnLocationListener onLocationListener;
    MyLocationLisnter myListener = new MyLocationLisnter();
    private LocationClient mLocationClient;
    /**
     * Becomes 1 once a criteria or network error has been reported, so further errors of those
     * kinds are not reported again until stop resets it to 0.
     */
    private int count;

    @Override
    public void setOnLocationListener(OnLocationListener locationListener) {
        this.onLocationListener = locationListener;
    }

    @Override
    public void start() {
        // The client is reused across calls, but the options are reapplied below on every call
        // with a scan span of 0.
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
        }
        /**
         * 设置LocationClientOption
         */
        initLocation(0);
        //注册监听函数
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
    }

    /**
     * 设置LocationClientOption
     */
    private void initLocation(int time) {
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
        option.setScanSpan(time);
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

    @Override
    public void startInterval(int time) {
        if (mLocationClient == null) {
            try {
                // Built from the application instance here, whereas start uses the context held by
                // DemoCache.
                mLocationClient = new LocationClient(ArcheryApp.getInstance());
            } catch (Exception e) {
                e.printStackTrace();
                if (onLocationListener != null) {
                    onLocationListener.onLocationError();
                }
                return;
            }
        }
        /**
         * 设置LocationClientOption
         */
        initLocation(time);
        //注册监听函数
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
    }

    @Override
    public void stop() {
        if (mLocationClient != null) {
            // Reset so that the first criteria or network error of the next session is reported
            // again.
            count = 0;
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
            // Nulling the field makes the next start or startInterval create a new client.
            mLocationClient = null;
        }
    }


    class MyLocationLisnter extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null result or a server error is reported on every callback, unlike the criteria
            // and network errors below.
            if (location == null || location.getLocType() == BDLocation.TypeServerError) {
                if (onLocationListener != null) {
                    onLocationListener.onLocationError();
                }
            } else {
                if (location.getLocType() == BDLocation.TypeCriteriaException
                        || location.getLocType() == BDLocation.TypeNetWorkException) {
                    // count is only set when a listener exists, so with no listener the next such
                    // error is still reported once a listener is set.
                    if (count == 0) {
                        if (onLocationListener != null) {
                            onLocationListener.onLocationError();
                            count = 1;
                        }
                    }
                } else {
                    // Any other location type counts as success; only the fields below are copied,
                    // and the address string is left unset.
                    if (onLocationListener != null) {
                        LocationInfo locationInfo = new LocationInfo();
                        locationInfo.setCity(location.getCity());
                        locationInfo.setCityCode(location.getCityCode());
                        locationInfo.setProvice(location.getProvince());
                        locationInfo.setLatitude(location.getLatitude());
                        locationInfo.setLongitude(location.getLongitude());
                        onLocationListener.onLocationSuccess(locationInfo);
                    }
                }
            }
        }

    }
}
