package com.beltavex.archeryplus.http.request;

/**
 * The battle room being left.
 */
public class LeaveRoomRequest extends BaseRequest {

    private int roomId;

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
