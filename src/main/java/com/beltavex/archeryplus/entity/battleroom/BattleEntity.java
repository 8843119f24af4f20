/*
 * Bundles a battle's RoomInfo with an Extra and an Error into one Serializable object, and each
 * part stays null until it is set.
 */
package com.beltavex.archeryplus.entity.battleroom;

import com.beltavex.archeryplus.entity.room.RoomInfo;

import java.io.Serializable;

public class BattleEntity implements Serializable {
    private RoomInfo room;
    private Extra extra;
    /**
     * Serializing this object walks room, extra and error, so each of their classes must be
     * serializable whenever that field is non-null.
     */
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
     * Each part is joined by string concatenation, so a part that is not set prints as "null" and
     * the text of the others comes from their own toString.
     */
    @Override
    public String toString() {
        return "BattleEntity{" +
                "room=" + room +
                ", extra=" + extra +
                ", error=" + error +
                '}';
    }
}
