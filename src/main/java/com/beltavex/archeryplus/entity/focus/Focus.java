/*
 * Data holder for a followed user's display fields plus two room ints, each exposed through a
 * plain get/set pair with no checks.
 */
package com.beltavex.archeryplus.entity.focus;

/**
 * A user I follow, and the battle room he is in if any.
 */
public class Focus {

    private String username;
    private String avatar;
    /**
     * Stays 0 until setRoomId runs, because an unset int field defaults to 0.
     */
    private int roomId;
    /**
     * Stored as given; no range is checked here.
     */
    private int roomStage;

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

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getRoomStage() {
        return roomStage;
    }

    public void setRoomStage(int roomStage) {
        this.roomStage = roomStage;
    }
}
