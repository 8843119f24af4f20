/*
 * Same shape as SendLastVideoPostEvent: a path and a crop flag given at construction, with getPath
 * mapping null to an empty string. Here both fields have package access.
 */
package com.beltavex.archeryplus.entity.topic;

public class SendVideoPostEvent {
    String path;
    boolean crop;

    public SendVideoPostEvent(String path,boolean crop){
        this.path = path;
        this.crop = crop;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public String getPath() {
        return path == null ? "" : path;
    }
}
