/*
 * Holds a room id, a timestamp, the Scene and ArenaRule objects and a defeat flag, with plain
 * accessors.
 */
package com.beltavex.archeryplus.entity.arena;

/**
 * One arena room I challenged.
 */
public class ArenaChallengeRecord {

    private int roomId;
    private long timestamp;
    private Scene environment;
    private ArenaRule rule;
    /**
     * The field is named isDefeat while its accessors are isDefeat() and setDefeat(boolean);
     * environment and rule stay null until set.
     */
    private boolean isDefeat;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public Scene getEnvironment() {
        return environment;
    }

    public void setEnvironment(Scene environment) {
        this.environment = environment;
    }

    public ArenaRule getRule() {
        return rule;
    }

    public void setRule(ArenaRule rule) {
        this.rule = rule;
    }

    public boolean isDefeat() {
        return isDefeat;
    }

    public void setDefeat(boolean defeat) {
        isDefeat = defeat;
    }
}
