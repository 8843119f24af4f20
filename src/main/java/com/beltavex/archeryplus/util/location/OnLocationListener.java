package com.beltavex.archeryplus.util.location;

import com.beltavex.archeryplus.entity.city.LocationInfo;

/**
 * 定位监听 对外接口
 **/
public interface OnLocationListener {

    /**
     * 成功返回的信息
     */
    void onLocationSuccess(LocationInfo locationInfo);

    /**
     * 定位失败
     */
    void onLocationError();
}
