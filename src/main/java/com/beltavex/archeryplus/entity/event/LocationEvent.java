/*
 * Holds a province and a city that only the constructor sets; with no setters, receivers read the
 * same pair the sender built.
 */
package com.beltavex.archeryplus.entity.event;

/**
 * A chosen province and city.
 */
public class LocationEvent {

    private String province;
    private String city;

    public LocationEvent(String province, String city) {
        this.province = province;
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
