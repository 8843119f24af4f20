package com.beltavex.archeryplus.http.request;

/**
 * The user's position and city, to list the gyms near it.
 */
public class NearGymRequest extends BaseRequest {

    /**
     * Doubles are always written, so without the setters the body carries 0.0, 0.0.
     */
    private double longitude;
    private double latitude;
    private String city;

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
