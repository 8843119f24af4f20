/*
 * Gathers a points summary: several int counters, a signed flag, and two ScoreTask lists kept
 * apart in dailyTasks and newbieTasks. Each value is set and read on its own, and none is derived
 * from another, so nothing here recomputes a total from the tasks.
 */
package com.beltavex.archeryplus.entity.sign;

import java.util.List;

public class ScoreDetailEntity {
    private int total;
    private int points;
    private boolean isSigned;
    private int multiSigns;
    private int pointsToday;
    private List<ScoreTask> dailyTasks;
    private List<ScoreTask> newbieTasks;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    /**
     * The accessors drop the "is" prefix, so isSigned() and setSigned() read and write the field
     * isSigned.
     */
    public boolean isSigned() {
        return isSigned;
    }

    public void setSigned(boolean signed) {
        isSigned = signed;
    }

    public int getMultiSigns() {
        return multiSigns;
    }

    public void setMultiSigns(int multiSigns) {
        this.multiSigns = multiSigns;
    }

    public int getPointsToday() {
        return pointsToday;
    }

    public void setPointsToday(int pointsToday) {
        this.pointsToday = pointsToday;
    }

    public List<ScoreTask> getDailyTasks() {
        return dailyTasks;
    }

    public void setDailyTasks(List<ScoreTask> dailyTasks) {
        this.dailyTasks = dailyTasks;
    }

    public List<ScoreTask> getNewbieTasks() {
        return newbieTasks;
    }

    public void setNewbieTasks(List<ScoreTask> newbieTasks) {
        this.newbieTasks = newbieTasks;
    }
}
