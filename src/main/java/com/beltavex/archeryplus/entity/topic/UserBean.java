/*
 * A Serializable holder of a user's id, name and avatar with plain accessors; all three are
 * strings and stay null until set.
 */
package com.beltavex.archeryplus.entity.topic;

import java.io.Serializable;

/**
 * A user as shown beside posts, replies and lists.
 */
public class UserBean implements Serializable {

    /**
     * A string id, unlike the int uid kept in UserHomepage's UserInfoBean.
     */
    private String userId;
    private String username;
    private String avatar;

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
}
