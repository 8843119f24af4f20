/*
 * Holds one trace step as two plain strings; the setters store the given values as they are, so a
 * null passes through unchecked.
 */
package com.beltavex.archeryplus.entity.shop;

public class Logic {
    private String AcceptStation;//物流内容
    private String AcceptTime;//物流时间

    public String getAcceptStation() {
        return AcceptStation;
    }

    public void setAcceptStation(String acceptStation) {
        AcceptStation = acceptStation;
    }

    public String getAcceptTime() {
        return AcceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        AcceptTime = acceptTime;
    }
}
