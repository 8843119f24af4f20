/*
 * Mutable holder for another user's profile card: identity strings, display fields, three counts
 * and two relation flags. Each field has a getter and a setter that store and return the value
 * unchanged, with no checks between fields.
 */
package com.beltavex.archeryplus.entity.friend;

/**
 * Profile card of another user and how he relates to me.
 */
public class FriendInfo {

    /**
     * userId and uid are two separate strings; nothing here links or compares them.
     */
    private String userId;
    private String uid;
    private String username;
    private String avatar;
    /**
     * male is kept as a String rather than a boolean and is stored as given.
     */
    private String male;
    private int level;
    private String signature;
    private String site;
    /**
     * A double, so fractional values survive; it reads 0.0 until set.
     */
    private double envaluation;
    /**
     * The three counts are independent ints; nothing keeps them in step with the friend or follow
     * flags below.
     */
    private int friendCount;
    private int followeeCount;
    private int followerCount;
    /**
     * friend and follow both default to false, and setting one never changes the other.
     */
    private boolean friend;
    private boolean follow;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public double getEnvaluation() {
        return envaluation;
    }

    public void setEnvaluation(double envaluation) {
        this.envaluation = envaluation;
    }

    public int getFriendCount() {
        return friendCount;
    }

    public void setFriendCount(int friendCount) {
        this.friendCount = friendCount;
    }

    public int getFolloweeCount() {
        return followeeCount;
    }

    public void setFolloweeCount(int followeeCount) {
        this.followeeCount = followeeCount;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public boolean isFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}
