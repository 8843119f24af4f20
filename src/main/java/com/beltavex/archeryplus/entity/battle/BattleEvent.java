/*
 * Wraps one int count. The only constructor takes that count, so every instance starts with a
 * value that the setter can later replace.
 */
package com.beltavex.archeryplus.entity.battle;

public class BattleEvent {
    //总的比赛数量message
    int totalMatch;

    public BattleEvent(int totalMatch) {
        this.totalMatch = totalMatch;
    }

    public int getTotalMatch() {
        return totalMatch;
    }

    public void setTotalMatch(int totalMatch) {
        this.totalMatch = totalMatch;
    }
}
