/*
 * Serializable record of one reward entry: an id, a number, a title, a cover, begin and end times
 * and a few status values, exposed through plain getters and setters. No setter validates its
 * input or relates one field to another, so callers must keep these values consistent themselves.
 */
package com.beltavex.archeryplus.entity.bounty;

import java.io.Serializable;

public class Reward implements Serializable {
    private String id;
    private int no;
    private String title;
    /**
     * Begin and end are independent longs; nothing checks that begin does not exceed end, and both
     * are 0 until set.
     */
    private long rewardBeginTime;
    private long rewardEndTime;
    private String cover;
    /**
     * An int rather than a boolean, so any integer can be stored; its default is 0.
     */
    private int finished;
    /**
     * A String kept apart from the two long times; setting one does not update the others.
     */
    private String rewardTime;
    /**
     * False until setCurrent is called.
     */
    private boolean current;
    private String exampleVideo;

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

    public long getRewardBeginTime() {
        return rewardBeginTime;
    }

    public void setRewardBeginTime(long rewardBeginTime) {
        this.rewardBeginTime = rewardBeginTime;
    }

    public long getRewardEndTime() {
        return rewardEndTime;
    }

    public void setRewardEndTime(long rewardEndTime) {
        this.rewardEndTime = rewardEndTime;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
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

    public String getExampleVideo() {
        return exampleVideo;
    }

    public void setExampleVideo(String exampleVideo) {
        this.exampleVideo = exampleVideo;
    }
}
