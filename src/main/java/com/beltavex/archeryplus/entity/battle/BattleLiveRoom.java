package com.beltavex.archeryplus.entity.battle;

import com.beltavex.archeryplus.entity.room.RoomInfo;

import java.util.List;

/**
 * The battle rooms of one kind shown on the live list.
 */
public class BattleLiveRoom {

    private String type;
    /**
     * rooms stays null until set, so an empty list and an unset one are distinct states.
     */
    private List<RoomInfo> rooms;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<RoomInfo> getRooms() {
        return rooms;
    }

    public void setRooms(List<RoomInfo> rooms) {
        this.rooms = rooms;
    }
}
