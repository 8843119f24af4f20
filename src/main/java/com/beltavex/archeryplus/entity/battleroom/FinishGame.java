/*
 * Holds the id of a finished battle as a String together with the int newRoomId, which reads 0
 * when never set.
 */
package com.beltavex.archeryplus.entity.battleroom;

public class FinishGame {
    private String battleId;
    private int newRoomId;

    public String getBattleId() {
        return battleId;
    }

    public void setBattleId(String battleId) {
        this.battleId = battleId;
    }

    public int getNewRoomId() {
        return newRoomId;
    }

    public void setNewRoomId(int newRoomId) {
        this.newRoomId = newRoomId;
    }
}
