/*
 * Links one received gift to its sender and a count: a key string, a Gift, a UserBean and
 * giftNumber, each stored without checks.
 */
package com.beltavex.archeryplus.entity.gift;

import com.beltavex.archeryplus.entity.topic.UserBean;

/**
 * A gift received during a live broadcast.
 */
public class LiveGift {

    private String key;
    private Gift gift;
    private UserBean user;
    /**
     * Defaults to 0 and accepts any int, negative values included.
     */
    private int giftNumber;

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

    public int getGiftNumber() {
        return giftNumber;
    }

    public void setGiftNumber(int giftNumber) {
        this.giftNumber = giftNumber;
    }
}
