/*
 * Holds one published room: its id and counters as ints, a timestamp, and the Scene and ArenaRule
 * objects, with plain accessors.
 */
package com.beltavex.archeryplus.entity.arena;

/**
 * One arena room I published.
 */
public class ArenaPublishRecord {

    private int roomId;
    /**
     * Reads 0 until set; no values are checked here.
     */
    private int stage;
    /**
     * countLeft, win and fail are stored apart and none is derived from another, e.g. a win of 3
     * and a fail of 2 do not change countLeft.
     */
    private int countLeft;
    private int win;
    private int fail;
    private long timestamp;
    private Scene environment;
    private ArenaRule rule;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public int getCountLeft() {
        return countLeft;
    }

    public void setCountLeft(int countLeft) {
        this.countLeft = countLeft;
    }

    public int getWin() {
        return win;
    }

    public void setWin(int win) {
        this.win = win;
    }

    public int getFail() {
        return fail;
    }

    public void setFail(int fail) {
        this.fail = fail;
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
}
