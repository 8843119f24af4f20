/*
 * Serializable holder for one gym list entry: id, name, address, cover, extra text, a distance
 * string, coordinates and an int km, all set and read unchanged.
 */
package com.beltavex.archeryplus.entity.gym;

import java.io.Serializable;

/**
 * A gym in a list; km is the distance worked out on the phone.
 */
public class GymBean implements Serializable {

    /**
     * No serialVersionUID is declared, so the class shape decides the id of the serialized form,
     * and adding a field changes it.
     */
    private String id;
    private String name;
    private String address;
    private String cover;
    private String extra;
    /**
     * distance is text and km is a separate int; setting one never updates the other, so callers
     * must keep them consistent.
     */
    private String distance;
    /**
     * latitude is declared before longitude here; both default to 0.0.
     */
    private double latitude;
    private double longitude;
    private int km;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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

    public int getKm() {
        return km;
    }

    public void setKm(int km) {
        this.km = km;
    }
}
