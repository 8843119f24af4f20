/*
 * Collects battle room settings through setters and is sent as a request body. Only roomId,
 * password, qrcode, bowCategory and allowedDistance can be read back through getters.
 */
package com.beltavex.archeryplus.http.request;

import java.util.List;

/**
 * Battle room settings sent when a room is created or updated; also passed between screens.
 */
public class CreateRoomRequest extends BaseRequest {

    /**
     * Stays 0 until setRoomId is called, and the 0 is still written, so a body built without
     * setRoomId carries roomId 0.
     */
    private int roomId;
    private String roomName;
    private String mode;
    private String rule;
    private String bowCategory;
    /**
     * Both lists are stored by reference. Changing the caller's list after setAllowedDistance also
     * changes what getAllowedDistance returns and what gets sent.
     */
    private List<String> allowedBow;
    private List<Integer> allowedDistance;
    /**
     * needPassword and password are set independently and nothing keeps them consistent; for
     * example, needPassword false with a password set sends both.
     */
    private boolean needPassword;
    private String password;
    private String qrcode;
    /**
     * version, os and brand are plain strings filled in by the caller; any left unset stay null.
     */
    private String version;
    private String os;
    private String brand;

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getBowCategory() {
        return bowCategory;
    }

    public void setBowCategory(String bowCategory) {
        this.bowCategory = bowCategory;
    }

    public void setAllowedBow(List<String> allowedBow) {
        this.allowedBow = allowedBow;
    }

    public List<Integer> getAllowedDistance() {
        return allowedDistance;
    }

    public void setAllowedDistance(List<Integer> allowedDistance) {
        this.allowedDistance = allowedDistance;
    }

    public void setNeedPassword(boolean needPassword) {
        this.needPassword = needPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getPassword() {
        return password;
    }

    public String getQrcode() {
        return qrcode;
    }
}
