/*
 * Carries an optional BattleRoom: the no-argument constructor leaves it null, the other
 * constructor sets it, and the setter can replace it later.
 */
package com.beltavex.archeryplus.entity.event;

import com.beltavex.archeryplus.entity.room.BattleRoom;

public class JoinRoomEvent {

    private BattleRoom battleRoom;

    public JoinRoomEvent() {
    }

    public JoinRoomEvent(BattleRoom battleRoom) {
        this.battleRoom = battleRoom;
    }

    public BattleRoom getBattleRoom() {
        return battleRoom;
    }

    public void setBattleRoom(BattleRoom battleRoom) {
        this.battleRoom = battleRoom;
    }
}
