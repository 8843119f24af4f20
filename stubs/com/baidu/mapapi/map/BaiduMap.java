// Part of the plain stand-in for Baidu's map SDK (com.baidu.mapapi, not served here; the real map
// renders vendor tiles in native code): keeps what the app puts on the map for MapView to draw.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private final MapView mapView;
    MapStatus status = new MapStatus.Builder().build();
    final List<MarkerOptions> markers = new ArrayList<>();
    InfoWindow infoWindow;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.status;
        mapView.refresh();
    }

    /**
     * Drops non-marker overlays, which the real map draws.
     */
    public void addOverlay(OverlayOptions options) {
        if (options instanceof MarkerOptions) {
            markers.add((MarkerOptions) options);
        }
        mapView.refresh();
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
        mapView.showInfoWindow(window);
    }
}
