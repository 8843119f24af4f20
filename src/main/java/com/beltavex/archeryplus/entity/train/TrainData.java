package com.beltavex.archeryplus.entity.train;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Scores, arrow points and screenshots of a training; every part serializes, the points as
 * TargetPoint.
 */
public class TrainData implements Serializable {

    private List<List<String>> allScoreList = new ArrayList<>();
    /**
     * The key is an Integer, and each value is a ConcurrentHashMap of Integer to TargetPoint; the
     * initial capacity of 12 only presizes the map and sets no limit.
     */
    Map<Integer, ConcurrentHashMap<Integer, TargetPoint>> points = new HashMap<>(12);
    /**
     * Starts empty, never null, unless a setter passes null.
     */
    private List<String> screenShoot = new ArrayList<>();

    public List<List<String>> getAllScoreList() {
        return allScoreList;
    }

    public void setAllScoreList(List<List<String>> allScoreList) {
        this.allScoreList = allScoreList;
    }

    public Map<Integer, ConcurrentHashMap<Integer, TargetPoint>> getPoints() {
        return points;
    }

    public void setPoints(Map<Integer, ConcurrentHashMap<Integer, TargetPoint>> points) {
        this.points = points;
    }

    public List<String> getScreenShoot() {
        return screenShoot;
    }

    public void setScreenShoot(List<String> screenShoot) {
        this.screenShoot = screenShoot;
    }
}
