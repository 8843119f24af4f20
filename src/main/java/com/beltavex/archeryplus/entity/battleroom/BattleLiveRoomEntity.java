/*
 * Extends BaseRoom with two RoomInfo lists, one for rooms that have started and one for rooms that
 * have not. Both lists are stored as given and stay null until set.
 */
package com.beltavex.archeryplus.entity.battleroom;

import com.beltavex.archeryplus.entity.room.BaseRoom;
import com.beltavex.archeryplus.entity.room.RoomInfo;

import java.util.List;

public class BattleLiveRoomEntity extends BaseRoom {
    /**
     * The two lists are set independently, and nothing here keeps one room from appearing in both.
     */
    private List<RoomInfo> startedRooms;
    private List<RoomInfo> notStartedRooms;

    public List<RoomInfo> getNotStartedRooms() {
        return notStartedRooms;
    }

    public void setNotStartedRooms(List<RoomInfo> notStartedRooms) {
        this.notStartedRooms = notStartedRooms;
    }

    public List<RoomInfo> getStartedRooms() {
        return startedRooms;
    }

    public void setStartedRooms(List<RoomInfo> startedRooms) {
        this.startedRooms = startedRooms;
    }
}
