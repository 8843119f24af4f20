/*
 * Describes one arena room as a Serializable bean. It holds its counts, an owner and a joiner
 * ArenaUser, an ArenaRule, a Scene environment, a stage, two timestamps and win and fail tallies.
 * Java serialization of a room also writes any non-null owner, joiner, rule or environment, and
 * those objects must then be serializable at run time.
 */
package com.beltavex.archeryplus.entity.arena;

import java.io.Serializable;

public class ArenaRoom implements Serializable {


    private int roomId;
    private int challengeCount;
    private int countLeft;
    private int pointsPool;

    /**
     * The rule and environment accessors sit above their fields, which are declared further down.
     */
    public ArenaRule getRule() {
        return rule;
    }

    public void setRule(ArenaRule rule) {
        this.rule = rule;
    }

    public Scene getEnvironment() {
        return environment;
    }

    public void setEnvironment(Scene environment) {
        this.environment = environment;
    }

    private Scene environment;
    private ArenaRule rule;
    private ArenaUser owner;

    private int stage;
    /**
     * Both timestamps are longs that read 0 when unset; this class does not fix their unit.
     */
    private long createdAt;
    private long updatedAt;

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    private ArenaUser joiner;
    /**
     * Kept apart from countLeft; nothing in this class links the two counters.
     */
    private int myChallengeCountLeft;
    /**
     * The accessors are isDefeat and setDefeat, so JavaBeans-style tools name this property
     * defeat, not isDefeat.
     */
    private boolean isDefeat;
    /**
     * win and fail are independent ints that default to 0; nothing here keeps them consistent with
     * challengeCount.
     */
    private int win;
    private int fail;

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }



    public int getChallengeCount() {
        return challengeCount;
    }

    public void setChallengeCount(int challengeCount) {
        this.challengeCount = challengeCount;
    }

    public int getCountLeft() {
        return countLeft;
    }

    public void setCountLeft(int countLeft) {
        this.countLeft = countLeft;
    }

    public int getPointsPool() {
        return pointsPool;
    }

    public void setPointsPool(int pointsPool) {
        this.pointsPool = pointsPool;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public ArenaUser getOwner() {
        return owner;
    }

    public void setOwner(ArenaUser owner) {
        this.owner = owner;
    }

    public ArenaUser getJoiner() {
        return joiner;
    }

    public void setJoiner(ArenaUser joiner) {
        this.joiner = joiner;
    }

    public int getMyChallengeCountLeft() {
        return myChallengeCountLeft;
    }

    public void setMyChallengeCountLeft(int myChallengeCountLeft) {
        this.myChallengeCountLeft = myChallengeCountLeft;
    }

    public boolean isDefeat() {
        return isDefeat;
    }

    public void setDefeat(boolean defeat) {
        isDefeat = defeat;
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
}
