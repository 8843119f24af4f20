/*
 * Holds a name, a province and its cities as plain fields; cities is a list of names kept as
 * given, and each field is null until set.
 */
package com.beltavex.archeryplus.entity.city;

import java.util.List;

/**
 * A province and its cities.
 */
public class CityEntity {

    private String name;
    private String province;
    private List<String> cities;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public List<String> getCities() {
        return cities;
    }

    public void setCities(List<String> cities) {
        this.cities = cities;
    }
}
