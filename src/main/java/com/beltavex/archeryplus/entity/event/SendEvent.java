package com.beltavex.archeryplus.entity.event;

/**
 * A chat message to send into the room.
 */
public class SendEvent {

    private String msg;

    /**
     * The message is stored as given; empty text is not filtered here.
     */
    public SendEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
