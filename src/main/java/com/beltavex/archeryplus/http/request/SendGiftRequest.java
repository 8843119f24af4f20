package com.beltavex.archeryplus.http.request;

/**
 * Room and battle a gift is sent in.
 */
public class SendGiftRequest extends BaseRequest {

    /**
     * Both ids are strings here, unlike the int roomId of RoomIdRequest.
     */
    private String roomId;
    private String battleId;

    public SendGiftRequest(String roomId, String battleId) {
        this.roomId = roomId;
        this.battleId = battleId;
    }
}
