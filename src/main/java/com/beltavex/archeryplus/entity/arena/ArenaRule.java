/*
 * Holds a rule's id, title and text, its round and arrow counts and a score map. It is
 * Serializable, so each field type must also be serializable, which String, int and HashMap are.
 */
package com.beltavex.archeryplus.entity.arena;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Rule of an arena: rounds, arrows per round and the points of each ring.
 */
public class ArenaRule implements Serializable {

    private String id;
    private String title;
    private String description;
    /**
     * Counts start at 0; nothing here checks them.
     */
    private int totalRound;
    private int arrowPerRound;
    /**
     * HashMap.get on a missing key returns null, and unboxing that null to int throws
     * NullPointerException; the map itself is null until set.
     */
    private HashMap<String, Integer> scoreMap;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public HashMap<String, Integer> getScoreMap() {
        return scoreMap;
    }

    public void setScoreMap(HashMap<String, Integer> scoreMap) {
        this.scoreMap = scoreMap;
    }
}
