package com.beltavex.archeryplus.entity.battleroom;

import com.beltavex.archeryplus.entity.room.RoomInfo;

import java.util.List;

/**
 * Rooms listed when the battle lobby opens; roomId is the room I am already in.
 */
public class InitRoomEntity {

    /**
     * roomId is an int, so an unset roomId reads as 0, not null. rooms stays null until set.
     */
    private int roomId;
    private List<RoomInfo> rooms;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public List<RoomInfo> getRooms() {
        return rooms;
    }

    public void setRooms(List<RoomInfo> rooms) {
        this.rooms = rooms;
    }
}
