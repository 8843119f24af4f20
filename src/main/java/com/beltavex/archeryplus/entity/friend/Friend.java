/*
 * Serializable holder for one friend entry: an id, a name, an avatar and an online flag, passed
 * through get/set pairs that neither copy nor validate.
 */
package com.beltavex.archeryplus.entity.friend;

import java.io.Serializable;

/**
 * A friend in my list.
 */
public class Friend implements Serializable {

    /**
     * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
     * adding or removing fields changes it.
     */
    private String userId;
    private String username;
    private String avatar;
    /**
     * False until setOnline is called.
     */
    private boolean online;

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

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
