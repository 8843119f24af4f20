/*
 * Carries a video path and a crop flag, both set in the constructor. getPath returns an empty
 * string in place of null, so callers need no null check.
 */
package com.beltavex.archeryplus.entity.topic;

public class SendLastVideoPostEvent {
    String path;
    private boolean crop;

    public SendLastVideoPostEvent(String path,boolean crop){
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
