/*
 * Wraps a list of ReceiveGift items; the getter returns the stored list itself.
 */
package com.beltavex.archeryplus.entity.gift;

import java.util.List;

public class ReceiveGiftEntity {

    private List<ReceiveGift> gifts;

    public List<ReceiveGift> getGifts() {
        return gifts;
    }

    public void setGifts(List<ReceiveGift> gifts) {
        this.gifts = gifts;
    }
}
