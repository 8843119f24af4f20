package com.beltavex.archeryplus.http.request;

/**
 * Room and round a battle action applies to.
 */
public class PrepareGameRequest extends BaseRequest {

    /**
     * Both are sent as 0 when never set.
     */
    private int roomId;
    private int round;

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRound(int round) {
        this.round = round;
    }
}
