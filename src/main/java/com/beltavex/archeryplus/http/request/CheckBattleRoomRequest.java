package com.beltavex.archeryplus.http.request;

import java.util.List;

/**
 * Ids of the battle rooms whose lanes are checked.
 */
public class CheckBattleRoomRequest extends BaseRequest {

    private List<Integer> roomIds;

    /**
     * The list is stored, not copied. Later changes to it show in the body.
     */
    public CheckBattleRoomRequest(List<Integer> roomIds) {
        this.roomIds = roomIds;
    }
}
