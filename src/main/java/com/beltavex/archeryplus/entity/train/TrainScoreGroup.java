/*
 * Serializable state of one scoring group: score strings, a selected position, a screenshot
 * string, a completion flag and target points. It has two constructors and plain accessors.
 */
package com.beltavex.archeryplus.entity.train;

import java.io.Serializable;
import java.util.ArrayList;

public class TrainScoreGroup implements Serializable {

    /**
     * Starts at -1, below any list index, so a fresh group has no selected position inside
     * scoreList.
     */
    private int selectPosition = -1;
    /**
     * The no-arg constructor leaves this null, so callers must set it before reading its entries.
     */
    private ArrayList<String> scoreList;
    private String screenShoot;
    /**
     * Defaults to false until setComplete runs.
     */
    private boolean complete;
    private ArrayList<TargetPoint> targetPoints;

    public TrainScoreGroup() {

    }

    /**
     * Stores the given list reference without copying it. The other fields keep their defaults:
     * selectPosition -1, complete false, and screenShoot and targetPoints null.
     */
    public TrainScoreGroup(ArrayList<String> scoreList) {
        this.scoreList = scoreList;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public String getScreenShoot() {
        return screenShoot;
    }

    public void setScreenShoot(String screenShoot) {
        this.screenShoot = screenShoot;
    }

    public ArrayList<String> getScoreList() {
        return scoreList;
    }

    public void setScoreList(ArrayList<String> scoreList) {
        this.scoreList = scoreList;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public ArrayList<TargetPoint> getTargetPoints() {
        return targetPoints;
    }

    public void setTargetPoints(ArrayList<TargetPoint> targetPoints) {
        this.targetPoints = targetPoints;
    }
}
