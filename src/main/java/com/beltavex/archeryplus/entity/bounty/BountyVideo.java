/*
 * Holds one listed bounty mission as plain fields with getters and setters and no checks; unset
 * strings are null, numbers 0 and current false.
 */
package com.beltavex.archeryplus.entity.bounty;

/**
 * A bounty mission as listed with its videos.
 */
public class BountyVideo {

    private String id;
    private int no;
    private String title;
    private String cover;
    private int level;
    private double difficulty;
    private int finishedCount;
    /**
     * rewardTime is kept as a String, unlike the long rewardEndTime of BountyReward, so no parsing
     * or arithmetic is done on it and it is passed on as received.
     */
    private String rewardTime;
    /**
     * current is a boolean, so its getter takes the isX form, isCurrent, as the JavaBeans
     * convention has it for booleans.
     */
    private boolean current;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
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

    public int getFinishedCount() {
        return finishedCount;
    }

    public void setFinishedCount(int finishedCount) {
        this.finishedCount = finishedCount;
    }

    public String getRewardTime() {
        return rewardTime;
    }

    public void setRewardTime(String rewardTime) {
        this.rewardTime = rewardTime;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }
}
