// Part of the Baidu map SDK stand-in (com.baidu.mapapi, not served here).
package com.baidu.mapapi.map;

public class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
