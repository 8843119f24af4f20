package com.beltavex.archeryplus.entity;

/**
 * Content of a target's QR code: the device serial and the distance it stands at.
 */
public class QrCodeEntity {

    private String sn;
    /**
     * distance is an int that reads 0 when never set.
     */
    private int distance;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
