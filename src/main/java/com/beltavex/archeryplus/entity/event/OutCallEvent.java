package com.beltavex.archeryplus.entity.event;

/**
 * Phone call state seen during a battle; code tells the state.
 */
public class OutCallEvent {

    private int code;

    /**
     * code is kept as a plain int, with no check against known states.
     */
    public OutCallEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
