/*
 * Pairs the gift list with a version number; the list is held by reference, and version reads 0
 * until setVersion runs.
 */
package com.beltavex.archeryplus.entity.gift;

import java.util.List;

/**
 * The gift list and its version.
 */
public class GiftEntity {

    private int version;
    private List<Gift> gifts;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public List<Gift> getGifts() {
        return gifts;
    }

    public void setGifts(List<Gift> gifts) {
        this.gifts = gifts;
    }
}
