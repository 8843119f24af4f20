/*
 * Holds only a viewer's id and avatar with plain accessors; it has no name field, so names must
 * come from elsewhere.
 */
package com.beltavex.archeryplus.entity.watch;

/**
 * A user watching a live room.
 */
public class RoomUser {

    private String userId;
    private String avatar;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
