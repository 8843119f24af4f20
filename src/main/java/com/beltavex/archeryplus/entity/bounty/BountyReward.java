/*
 * Holds one bounty mission as plain fields with a getter and setter for each, so it does no checks
 * and any field left unset keeps Java's default: null for the strings, 0 for the numbers. It is
 * Serializable, so a whole instance can be written and read back with Java serialization, which
 * needs every field type to be serializable; all of them here are strings or primitives.
 */
package com.beltavex.archeryplus.entity.bounty;

import java.io.Serializable;

/**
 * A bounty mission: what to shoot, how hard, what it pays and until when.
 */
public class BountyReward implements Serializable {

    private String rewardId;
    private int no;
    private String title;
    private String description;
    private String cover;
    private String exampleVideo;
    private int level;
    /**
     * difficulty is a double while level is an int, so a fractional difficulty such as 3.5 is kept
     * as given and not rounded.
     */
    private double difficulty;
    private int points;
    private int finished;
    private int status;
    /**
     * rewardEndTime is a long with no unit or time zone applied here, so callers must agree on one
     * when they compare it with a clock.
     */
    private long rewardEndTime;

    public String getRewardId() {
        return rewardId;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getExampleVideo() {
        return exampleVideo;
    }

    public void setExampleVideo(String exampleVideo) {
        this.exampleVideo = exampleVideo;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public double getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(double difficulty) {
        this.difficulty = difficulty;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getRewardEndTime() {
        return rewardEndTime;
    }

    public void setRewardEndTime(long rewardEndTime) {
        this.rewardEndTime = rewardEndTime;
    }
}
