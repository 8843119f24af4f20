/*
 * Mutable holder for one gym's detail page: text for name, cover, address, phone, hours, area,
 * scale and description, a photo list, a user count and coordinates. Every getter and setter
 * passes its value through without parsing or checks.
 */
package com.beltavex.archeryplus.entity.gym;

import java.util.List;

/**
 * Detail of a gym: where it is, when it opens and its photos.
 */
public class ArrowDetail {

    private String name;
    private String cover;
    private String address;
    private String tel;
    /**
     * workingTime and openingTime are two separate strings kept as given; no time is parsed here.
     */
    private String workingTime;
    private String openingTime;
    /**
     * area and scale are Strings, so any units or formatting travel inside the text.
     */
    private String area;
    private String scale;
    private String detail;
    /**
     * Stored by reference, so a caller that changes the list after setPhotos also changes what
     * getPhotos returns.
     */
    private List<String> photos;
    /**
     * Defaults to 0 until set.
     */
    private int userCount;
    /**
     * Both coordinates are doubles that default to 0.0, so an unset point reads as 0.0, 0.0 rather
     * than null.
     */
    private double longitude;
    private double latitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getWorkingTime() {
        return workingTime;
    }

    public void setWorkingTime(String workingTime) {
        this.workingTime = workingTime;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
