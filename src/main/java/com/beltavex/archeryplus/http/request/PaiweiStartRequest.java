package com.beltavex.archeryplus.http.request;

/**
 * Starts a ranked battle in a room.
 */
public class PaiweiStartRequest extends BaseRequest {

    /**
     * roomId is a String here, where the other room requests use an int.
     */
    private String roomId;

    public PaiweiStartRequest(String roomId) {
        this.roomId = roomId;
    }
}
