// Part of the plain stand-in for Baidu's map SDK (com.baidu.mapapi, not served here): keeps the
// coordinate type the app works in.
package com.baidu.mapapi;

public class SDKInitializer {

    private static CoordType coordType = CoordType.BD09LL;

    private SDKInitializer() {
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }
}
