package com.beltavex.archeryplus.http.request;

/**
 * Removes a user from a battle room.
 */
public class TickUserRequest extends BaseRequest {

    /**
     * roomId defaults to 0 if setRoomId is never called.
     */
    private int roomId;
    private String userId;

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
