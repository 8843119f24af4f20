/*
 * Describes the shooter attached to a Match: id, name, avatar, a male value, level, association
 * and distance. It is Serializable so it can travel inside a serialized Match.
 */
package com.beltavex.archeryplus.entity.match;

import java.io.Serializable;

/**
 * The shooter of a match.
 */
public class MatchUser implements Serializable {

    private String userId;
    private String username;
    private String avatar;
    /**
     * Kept as a String rather than a boolean, so callers compare its text instead of testing a
     * flag.
     */
    private String male;
    private int level;
    private String association;
    /**
     * An int with no unit fixed here. It defaults to 0 when never set, so zero and missing look
     * the same.
     */
    private int distance;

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

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
