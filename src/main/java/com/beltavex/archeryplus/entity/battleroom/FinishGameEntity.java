package com.beltavex.archeryplus.entity.battleroom;

import com.beltavex.archeryplus.entity.room.RoomInfo;

public class FinishGameEntity {
    private RoomInfo room;
    private Extra extra;
    private Error error;

    public RoomInfo getRoom() {
        return room;
    }

    public void setRoom(RoomInfo room) {
        this.room = room;
    }

    public Extra getExtra() {
        return extra;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    /**
     * Appends room through string concatenation, so a null room is shown as "null";
     * extra and error are left out.
     */
    @Override
    public String toString() {
        return "FinishGameEntity{" +
                "room=" + room +
                '}';
    }
}
