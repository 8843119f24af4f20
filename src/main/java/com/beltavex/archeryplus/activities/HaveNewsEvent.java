package com.beltavex.archeryplus.activities;

/**
 * Unread message count; a positive count shows the red dot.
 */
public class HaveNewsEvent {

    private int counts;

    /**
     * A zero or negative count hides the dot.
     */
    public HaveNewsEvent(int counts) {
        this.counts = counts;
    }

    public int getCounts() {
        return counts;
    }
}
