/*
 * Wraps the rooms list of BattleLive entries; getRooms returns the stored list, or null before
 * setRooms.
 */
package com.beltavex.archeryplus.entity.live;

import java.util.List;

public class BattleLiveEntity {
    private List<BattleLive> rooms;

    public List<BattleLive> getRooms() {
        return rooms;
    }

    public void setRooms(List<BattleLive> rooms) {
        this.rooms = rooms;
    }
}
