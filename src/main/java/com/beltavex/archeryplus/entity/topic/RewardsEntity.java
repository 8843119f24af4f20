/*
 * Carries one bounty mission's id, title, cover, level and end flag through plain getters and
 * setters, with no logic of its own.
 */
package com.beltavex.archeryplus.entity.topic;

/**
 * A bounty mission shown on the home page; isover tells whether it has ended.
 */
public class RewardsEntity {

    private String id;
    private String title;
    private String cover;
    private int level;
    /**
     * A string rather than a boolean, so callers must compare its text to tell an ended mission;
     * it stays null until set.
     */
    private String isover;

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

    public String getIsover() {
        return isover;
    }

    public void setIsover(String isover) {
        this.isover = isover;
    }
}
