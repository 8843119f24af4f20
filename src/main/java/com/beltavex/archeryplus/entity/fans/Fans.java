/*
 * Mutable holder for one follower's display data: a username and an avatar string, each null until
 * its setter runs.
 */
package com.beltavex.archeryplus.entity.fans;

/**
 * A user who follows me.
 */
public class Fans {

    private String username;
    private String avatar;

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
}
