/*
 * Groups an int sender, a list of LiveGift items and an int diamonds value as independent fields;
 * nothing here ties diamonds to the contents of the gifts list, so callers must keep them
 * consistent themselves.
 */
package com.beltavex.archeryplus.entity.gift;

import java.util.List;

public class LiveGiftEntity {

    private int sender;
    private List<LiveGift> gifts;
    private int diamonds;

    public int getSender() {
        return sender;
    }

    public void setSender(int sender) {
        this.sender = sender;
    }

    public List<LiveGift> getGifts() {
        return gifts;
    }

    public void setGifts(List<LiveGift> gifts) {
        this.gifts = gifts;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }
}
