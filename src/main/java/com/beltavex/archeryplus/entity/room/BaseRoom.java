package com.beltavex.archeryplus.entity.room;

import java.io.Serializable;

/**
 * What every room message carries: the room id, -1 when the room is gone.
 */
public class BaseRoom implements Serializable {

    private int roomId;
    private int status;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Only -1 means the room is gone.
     */
    public boolean isRoomExist() {
        // Zero, the default of an unset int, counts as an existing room; only an explicit -1 marks
        // it gone.
        return roomId != -1;
    }
}
