package com.beltavex.archeryplus.entity.event;

/**
 * Asks live and video lists to reload; type tells which screen closed a live.
 */
public class RefreshLiveEvent {

    private int type;

    /**
     * Leaves type at 0, the int default, for posts that name no screen.
     */
    public RefreshLiveEvent() {
    }

    public RefreshLiveEvent(int type) {
        this.type = type;
    }
}
