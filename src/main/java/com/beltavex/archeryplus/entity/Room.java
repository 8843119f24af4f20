/*
 * Collects the settings of a new room: mode, rule and bow category strings, allowed bows and
 * distances as lists, round and timing counts as ints, and version, os and brand strings. Every
 * member is a plain accessor; nothing here checks ranges or keeps fields consistent with each
 * other.
 */
package com.beltavex.archeryplus.entity;

import java.util.List;

/**
 * Settings of a battle room being created.
 */
public class Room {

    private String mode;
    private String rule;
    private String bowCategory;
    /**
     * Stored and returned by reference, so the caller's list and the room share one list.
     */
    private List<String> allowedBow;
    /**
     * A list of Integer, so entries may be null and throw when unboxed to int; the list stays null
     * until set.
     */
    private List<Integer> allowedDistance;
    /**
     * Counts default to 0 and accept any int, negative included.
     */
    private int totalRound;
    private int arrowPerRound;
    private int countdownPerRound;
    /**
     * version, os and brand are free strings with no format checked here.
     */
    private String version;
    private String os;
    private String brand;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getBowCategory() {
        return bowCategory;
    }

    public void setBowCategory(String bowCategory) {
        this.bowCategory = bowCategory;
    }

    public List<String> getAllowedBow() {
        return allowedBow;
    }

    public void setAllowedBow(List<String> allowedBow) {
        this.allowedBow = allowedBow;
    }

    public List<Integer> getAllowedDistance() {
        return allowedDistance;
    }

    public void setAllowedDistance(List<Integer> allowedDistance) {
        this.allowedDistance = allowedDistance;
    }

    public int getTotalRound() {
        return totalRound;
    }

    public void setTotalRound(int totalRound) {
        this.totalRound = totalRound;
    }

    public int getArrowPerRound() {
        return arrowPerRound;
    }

    public void setArrowPerRound(int arrowPerRound) {
        this.arrowPerRound = arrowPerRound;
    }

    public int getCountdownPerRound() {
        return countdownPerRound;
    }

    public void setCountdownPerRound(int countdownPerRound) {
        this.countdownPerRound = countdownPerRound;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}
