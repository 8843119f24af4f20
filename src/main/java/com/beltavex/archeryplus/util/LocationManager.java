package com.beltavex.archeryplus.util;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.util.tool.Loger;

/**
 * 高德定位 for the post and gym screens: one client for the app; start() asks for fixes every
 * 2 s until stop(), each reported to the listener set last (error code 0 = a fix).
 */
public class LocationManager {

    private static LocationManager instance;
    private AMapLocationClient client;
    private OnLocationListener onLocationListener;

    private LocationManager() {
    }

    public static synchronized LocationManager getInstance() {
        if (instance == null) {
            instance = new LocationManager();
        }
        return instance;
    }

    public void setOnLocationListener(OnLocationListener onLocationListener) {
        this.onLocationListener = onLocationListener;
    }

    public void start() {
        if (client == null) {
            try {
                client = new AMapLocationClient(DemoCache.getContext());
            } catch (Exception e) {
                Loger.e("定位初始化失败" + e);
                if (onLocationListener != null) {
                    onLocationListener.onLocationError();
                }
                return;
            }
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setNeedAddress(true);
            option.setInterval(2000);
            client.setLocationOption(option);
            client.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    if (onLocationListener == null) {
                        return;
                    }
                    if (location != null && location.getErrorCode() == 0) {
                        onLocationListener.onLocationSuccess(location);
                    } else {
                        Loger.e("定位失败" + (location == null ? "" : location.getErrorInfo()));
                        onLocationListener.onLocationError();
                    }
                }
            });
        }
        client.startLocation();
    }

    public void stop() {
        if (client != null) {
            client.stopLocation();
        }
    }

    public interface OnLocationListener {
        void onLocationSuccess(AMapLocation location);

        void onLocationError();
    }
}
