/*
 * Wraps one RoomInfo under room, which is null until setRoom is called. The class holds no other
 * state.
 */
package com.beltavex.archeryplus.entity.battle;

import com.beltavex.archeryplus.entity.room.RoomInfo;

public class InviteEntity {
    private RoomInfo room;

    public RoomInfo getRoom() {
        return room;
    }

    public void setRoom(RoomInfo room) {
        this.room = room;
    }
}
