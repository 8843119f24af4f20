/*
 * Extends BaseRoom with one LeaveRoom held as room, stored and returned by reference.
 */
package com.beltavex.archeryplus.entity.room;

public class LeaveRoomEntity extends BaseRoom {

    private LeaveRoom room;

    public LeaveRoom getRoom() {
        return room;
    }

    public void setRoom(LeaveRoom room) {
        this.room = room;
    }
}
