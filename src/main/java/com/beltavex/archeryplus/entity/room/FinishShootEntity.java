/*
 * Extends BaseRoom with one package-access RoomInfo field named room, with plain accessors.
 */
package com.beltavex.archeryplus.entity.room;

public class FinishShootEntity extends BaseRoom {

    RoomInfo room;

    public RoomInfo getRoom() {
        return room;
    }

    public void setRoom(RoomInfo room) {
        this.room = room;
    }
}
