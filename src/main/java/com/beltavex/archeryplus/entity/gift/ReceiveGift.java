/*
 * Records one gift event with its key, the Gift, the other user and a long timestamp, all set and
 * read through unchecked get/set pairs.
 */
package com.beltavex.archeryplus.entity.gift;

import com.beltavex.archeryplus.entity.topic.UserBean;

/**
 * A gift I received or sent.
 */
public class ReceiveGift {

    private String key;
    private Gift gift;
    private UserBean user;
    /**
     * Held as a long; this class fixes no unit for it, so callers must agree on one.
     */
    private long timestamp;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Gift getGift() {
        return gift;
    }

    public void setGift(Gift gift) {
        this.gift = gift;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
