// Part of the Baidu map SDK stand-in (com.baidu.mapapi, not served here): something to put on the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
