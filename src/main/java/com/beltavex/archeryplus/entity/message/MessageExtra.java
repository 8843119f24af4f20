/*
 * Carries the data sent with one chat-room message: an integer type and level, a long timestamp,
 * the sender as a UserBean and a Gift. type is a bare int with no named constants here, so readers
 * compare it against numbers agreed elsewhere. Both object fields stay null until set.
 */
package com.beltavex.archeryplus.entity.message;

import com.beltavex.archeryplus.entity.gift.Gift;
import com.beltavex.archeryplus.entity.topic.UserBean;

/**
 * Extra data of a chat-room message: who sent it, the kind of message and the gift sent with it.
 */
public class MessageExtra {

    private int type;
    private int level;
    private long timestamp;
    private UserBean user;
    private Gift gift;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public Gift getGift() {
        return gift;
    }

    public void setGift(Gift gift) {
        this.gift = gift;
    }
}
