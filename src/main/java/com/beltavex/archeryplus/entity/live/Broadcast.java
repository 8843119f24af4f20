/*
 * Stores one broadcast's id, stream address, cover, title, watcher count and the broadcasting
 * user's details, plus a nested Share. It implements Serializable, and so does Share, so a whole
 * Broadcast with its share can be written out by Java serialization. No serialVersionUID is
 * declared, so the runtime derives one from the class shape; adding or renaming a field stops
 * older serialized copies from reading back.
 */
package com.beltavex.archeryplus.entity.live;

import java.io.Serializable;

/**
 * A personal live broadcast: who is live, where to watch it and how many watch.
 */
public class Broadcast implements Serializable {

    private String broadcastId;
    private String broadcastUrl;
    /**
     * Kept as a String, not a boolean, so callers compare its text rather than testing a flag.
     */
    private String frontCamera;
    private String title;
    private String cover;
    /**
     * Defaults to 0 until set. Because it is a plain int, a missing count and a count of zero look
     * the same.
     */
    private int watcherNumber;
    private String userId;
    private String username;
    private String avatar;
    private int level;
    private String association;
    private Share share;

    public String getBroadcastId() {
        return broadcastId;
    }

    public void setBroadcastId(String broadcastId) {
        this.broadcastId = broadcastId;
    }

    public String getBroadcastUrl() {
        return broadcastUrl;
    }

    public void setBroadcastUrl(String broadcastUrl) {
        this.broadcastUrl = broadcastUrl;
    }

    public String getFrontCamera() {
        return frontCamera;
    }

    public void setFrontCamera(String frontCamera) {
        this.frontCamera = frontCamera;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getWatcherNumber() {
        return watcherNumber;
    }

    public void setWatcherNumber(int watcherNumber) {
        this.watcherNumber = watcherNumber;
    }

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

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }
}
