/*
 * Holds a single room number, set through either constructor or afterwards with the setter; zero
 * until set.
 */
package com.beltavex.archeryplus.http.request;

/**
 * The room an action applies to.
 */
public class RoomIdRequest extends BaseRequest {

    private int roomId;

    public RoomIdRequest() {
    }

    public RoomIdRequest(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
