/*
 * Pairs a RoomInfo with an Extra, like BattleEntity but without its error field. Unlike
 * BattleEntity, this class does not implement Serializable.
 */
package com.beltavex.archeryplus.entity.battleroom;

import com.beltavex.archeryplus.entity.room.RoomInfo;

public class WatchEntity {
    private RoomInfo room;
    private Extra extra;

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
}
