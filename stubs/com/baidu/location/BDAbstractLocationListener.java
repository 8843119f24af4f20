// Part of the plain stand-in for Baidu's location SDK (com.baidu.location, not served here).
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
