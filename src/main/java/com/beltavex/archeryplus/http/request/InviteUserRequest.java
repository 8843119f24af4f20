package com.beltavex.archeryplus.http.request;

/**
 * Invites a user into a battle room.
 */
public class InviteUserRequest extends BaseRequest {

    /**
     * This is sent as 0 if setRoomId is never called, while a null userId is left out.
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
