/*
 * Holds one history entry: a type string plus three slots, one each for a BattleVideo, a
 * MatchVideo and a LiveVideo. The setters fill each slot on its own.
 */
package com.beltavex.archeryplus.entity.history;

public class VideoHistory {

    /**
     * Nothing here ties type to a filled slot, so any of the three getters may return null
     * whatever type says.
     */
    private String type;
    private BattleVideo battle;
    private MatchVideo match;
    private LiveVideo broadcast;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public BattleVideo getBattle() {
        return battle;
    }

    public void setBattle(BattleVideo battle) {
        this.battle = battle;
    }

    public MatchVideo getMatch() {
        return match;
    }

    public void setMatch(MatchVideo match) {
        this.match = match;
    }

    public LiveVideo getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(LiveVideo broadcast) {
        this.broadcast = broadcast;
    }

}
