/*
 * Describes one camera with an id, a type string, an online flag, a bind flag and two stream
 * addresses, all through plain accessors; it is Serializable, and every field is a String or
 * boolean, so an instance can be passed on whole.
 */
package com.beltavex.archeryplus.entity.train;

import java.io.Serializable;

/**
 * A target camera: whether it is online and bound to me, and its push and play addresses.
 */
public class CameraType implements Serializable {

    private String id;
    private String type;
    private boolean status;
    private boolean isBind;
    private String pushUrl;
    private String playUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * The getter is named isIsBind, so bean-style introspection sees the property as isBind rather
     * than bind.
     */
    public boolean isIsBind() {
        return isBind;
    }

    public void setIsBind(boolean isBind) {
        this.isBind = isBind;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
