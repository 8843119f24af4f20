/*
 * Holds one reported position as plain fields with getters and setters and no checks.
 */
package com.beltavex.archeryplus.entity.city;

/**
 * Where the phone is, as the location client reported it.
 */
public class LocationInfo {

    private String city;
    private String cityCode;
    /**
     * The field and its accessors are spelled provice, so code that maps data onto this class by
     * name has to use that spelling.
     */
    private String provice;
    private String address;
    /**
     * latitude and longitude are doubles that default to 0, so an unset position reads as 0, 0 and
     * cannot be told apart from a real one there.
     */
    private double latitude;
    private double longitude;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getProvice() {
        return provice;
    }

    public void setProvice(String provice) {
        this.provice = provice;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
