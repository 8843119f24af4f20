package com.beltavex.archeryplus.entity.sign;

/**
 * One line of the points history: what it was for, the points (negative when spent), when, and
 * how many of that day's tasks were done.
 */
public class ScoreRecord {
    private String description;
    /**
     * Negative when points were spent, so summing the values gives the net change.
     */
    private int points;
    private long timestamp;
    private int dailyFinished;

    public String getDescription() {
        return description;
    }

    public int getPoints() {
        return points;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getDailyFinished() {
        return dailyFinished;
    }
}
