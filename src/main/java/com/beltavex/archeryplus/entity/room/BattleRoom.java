/*
 * Extends BaseRoom with a RoomInfo and an Extra, each stored by reference; Java serialization of a
 * BattleRoom also writes both held objects.
 */
package com.beltavex.archeryplus.entity.room;

import com.beltavex.archeryplus.entity.battleroom.Extra;

import java.io.Serializable;

public class BattleRoom extends BaseRoom implements Serializable {
    private RoomInfo room;
    private Extra extra;


    public BattleRoom() {
    }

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
