package com.beltavex.archeryplus.entity.event;

/**
 * New play count of the history video at a list position.
 */
public class ClickHistoryEvent {

    private int position;
    private int click;

    /**
     * click is the new count itself, not an amount to add to the old one.
     */
    public ClickHistoryEvent(int position, int click) {
        this.position = position;
        this.click = click;
    }

    public int getPosition() {
        return position;
    }

    public int getClick() {
        return click;
    }
}
