/*
 * Serializable record of one replayed personal broadcast: title and cover, the broadcaster's
 * identity and profile fields, two video urls with long offsets, a click count, creation text and
 * share data. All fields pass through get/set pairs unchanged.
 */
package com.beltavex.archeryplus.entity.history;

import com.beltavex.archeryplus.entity.live.Share;

import java.io.Serializable;

/**
 * A recorded personal live broadcast: the shooter's video and the target camera video, with their
 * offsets.
 */
public class LiveVideo implements Serializable {

    /**
     * Serializing this object also writes its Share field, so Share must be Serializable for that
     * to succeed.
     */
    private String id;
    private String title;
    private String cover;
    /**
     * userId, username, avatar, male, level and association are values kept with each video; this
     * class holds no link back to a user object.
     */
    private String userId;
    private String username;
    private String avatar;
    private String male;
    private int level;
    private String association;
    private String bowCategory;
    /**
     * playUrl and cameraUrl are independent strings, so either can be set without the other.
     */
    private String playUrl;
    private String cameraUrl;
    /**
     * Each offset is a long that defaults to 0; this class fixes no unit and never relates one
     * offset to the other.
     */
    private long playOffset;
    private long cameraOffset;
    /**
     * Replaced by setClicks and never incremented here.
     */
    private int clicks;
    /**
     * Stored as free text; no date is parsed or checked.
     */
    private String createdAt;
    private Share share;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getBowCategory() {
        return bowCategory;
    }

    public void setBowCategory(String bowCategory) {
        this.bowCategory = bowCategory;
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

    public int getClicks() {
        return clicks;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }
}
