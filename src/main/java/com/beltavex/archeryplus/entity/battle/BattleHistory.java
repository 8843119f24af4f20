/*
 * Stores one past battle's details as plain fields behind getters and setters, with no checks or
 * derived values. Object fields stay null until set, while the int fields read 0 and the defeat
 * flag reads false.
 */
package com.beltavex.archeryplus.entity.battle;

import com.beltavex.archeryplus.entity.live.Share;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization id is computed from the class shape.
 * Adding, removing or retyping a field changes that id, and older serialized copies then stop
 * deserializing.
 */
public class BattleHistory implements Serializable {
    private String battleId;
    private String owner;
    private String joiner;
    private String address;
    /**
     * The time is kept as text, and nothing here parses it or orders records by it.
     */
    private String timestamp;
    private String gameResult;
    /**
     * distance and coDistance read 0 when never set, and that cannot be told apart from a real 0.
     */
    private int distance;
    private int coDistance;
    private String rule;
    private String role;
    /**
     * The round count is a String, unlike the int distances, so any numeric use needs parsing
     * first.
     */
    private String totalRound;
    /**
     * The getter is named isDefeat rather than getDefeat, following the boolean getter naming
     * rule.
     */
    private boolean defeat;
    private String bowCategory;
    private String coBowCategory;

    private String mode;

    /**
     * Serializing this object also serializes share, so Share must be serializable whenever share
     * is set.
     */
    private Share share;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getCoBowCategory() {
        return coBowCategory;
    }

    public void setCoBowCategory(String coBowCategory) {
        this.coBowCategory = coBowCategory;
    }

    public String getBowCategory() {
        return bowCategory;
    }

    public void setBowCategory(String bowCategory) {
        this.bowCategory = bowCategory;
    }

    public String getBattleId() {
        return battleId;
    }

    public void setBattleId(String battleId) {
        this.battleId = battleId;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getJoiner() {
        return joiner;
    }

    public void setJoiner(String joiner) {
        this.joiner = joiner;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getGameResult() {
        return gameResult;
    }

    public void setGameResult(String gameResult) {
        this.gameResult = gameResult;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCoDistance() {
        return coDistance;
    }

    public void setCoDistance(int coDistance) {
        this.coDistance = coDistance;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getTotalRound() {
        return totalRound;
    }

    public void setTotalRound(String totalRound) {
        this.totalRound = totalRound;
    }

    public boolean isDefeat() {
        return defeat;
    }

    public void setDefeat(boolean defeat) {
        this.defeat = defeat;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }
}
