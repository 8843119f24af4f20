// Part of the plain stand-in for Baidu's map SDK (com.baidu.mapapi, not served here).
package com.baidu.mapapi;

public enum CoordType {
    BD09LL, GCJ02
}
