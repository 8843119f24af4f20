package com.beltavex.archeryplus.entity.room;

import java.io.Serializable;

/**
 * What every room message carries: the room id, -1 when the room is gone.
 */
public class BaseRoom implements Serializable {

    private int roomId;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
