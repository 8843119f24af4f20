package com.beltavex.archeryplus.entity.event;

/**
 * Index of the video clicked in a player, sent back to its list.
 */
public class ClickVideoEvent {

    private int index;

    /**
     * The index is stored as given, with no bounds check; a negative index is kept.
     */
    public ClickVideoEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
