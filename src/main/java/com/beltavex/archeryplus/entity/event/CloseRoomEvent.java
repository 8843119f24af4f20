package com.beltavex.archeryplus.entity.event;

/**
 * The room was closed; msg is the text shown to the user.
 */
public class CloseRoomEvent {

    private String msg;

    /**
     * msg is stored as given; null or empty text is not replaced.
     */
    public CloseRoomEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
