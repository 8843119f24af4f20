/*
 * Serializable holder for a match shooter's identity, profile fields and two video urls with long
 * offsets, all set and read unchanged.
 */
package com.beltavex.archeryplus.entity.history;

import java.io.Serializable;

/**
 * The shooter of a recorded match and his two videos.
 */
public class MatchVideoUser implements Serializable {

    /**
     * No serialVersionUID is declared, so the id of the serialized form follows the class shape
     * and changes when the fields do.
     */
    private String userId;
    private String username;
    private String avatar;
    /**
     * male is a String and level an int that defaults to 0; neither is checked.
     */
    private String male;
    private int level;
    private String association;
    /**
     * playUrl and cameraUrl are independent strings, each null until set.
     */
    private String playUrl;
    private String cameraUrl;
    /**
     * The two offsets are separate longs that default to 0; this class applies no unit and never
     * relates one to the other.
     */
    private long playOffset;
    private long cameraOffset;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMale() {
        return male;
    }

    public void setMale(String male) {
        this.male = male;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getAssociation() {
        return association;
    }

    public void setAssociation(String association) {
        this.association = association;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getCameraUrl() {
        return cameraUrl;
    }

    public void setCameraUrl(String cameraUrl) {
        this.cameraUrl = cameraUrl;
    }

    public long getPlayOffset() {
        return playOffset;
    }

    public void setPlayOffset(long playOffset) {
        this.playOffset = playOffset;
    }

    public long getCameraOffset() {
        return cameraOffset;
    }

    public void setCameraOffset(long cameraOffset) {
        this.cameraOffset = cameraOffset;
    }
}
