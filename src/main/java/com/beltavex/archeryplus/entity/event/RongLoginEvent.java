package com.beltavex.archeryplus.entity.event;

/**
 * IM login result; code 200 means connected.
 */
public class RongLoginEvent {

    private int code;

    /**
     * Any code other than 200 is to be read as not connected.
     */
    public RongLoginEvent(int code) {
        this.code = code;
    }
}
