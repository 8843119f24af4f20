// Part of the Baidu map SDK stand-in (com.baidu.mapapi, not served here): a marker picture.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
