package com.beltavex.archeryplus.entity.event;

/**
 * The video page that should play now: list type and position.
 */
public class PlayEvent {

    private int type;
    private int position;

    /**
     * type and position together pick one page; a position alone can match a page in several list
     * types.
     */
    public PlayEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
