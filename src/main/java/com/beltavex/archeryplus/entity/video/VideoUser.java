/*
 * Holds a reply author's id, name, avatar and Vip object through plain accessors; unlike the topic
 * UserBean it is not Serializable, and vip stays null until set.
 */
package com.beltavex.archeryplus.entity.video;

import com.beltavex.archeryplus.entity.vip.Vip;

/**
 * A user as shown beside replies, with his VIP state.
 */
public class VideoUser {

    private String userId;
    private String username;
    private String avatar;
    /**
     * Read for VIP display; null when no Vip was given.
     */
    private Vip vip;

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

    public Vip getVip() {
        return vip;
    }

    public void setVip(Vip vip) {
        this.vip = vip;
    }
}
