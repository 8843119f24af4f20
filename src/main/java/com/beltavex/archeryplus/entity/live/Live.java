package com.beltavex.archeryplus.entity.live;

/**
 * An entry of the older live history list.
 */
public class Live {

    /**
     * clicks stays 0 until set. This entry carries no other data.
     */
    private int clicks;

    public int getClicks() {
        return clicks;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }
}
