/*
 * Extends ArenaUser with the data of one player in a room: an id, a total score, a timestamp, a
 * phone url, a list of HistoryVideo, two vote counts and two vote flags. Accessors here only read
 * and write these fields and leave the inherited members alone.
 */
package com.beltavex.archeryplus.entity.arena;

import com.beltavex.archeryplus.entity.bounty.HistoryVideo;

import java.util.ArrayList;

/**
 * A player of an arena room as shown in its detail: the arena user plus votes, time and videos.
 */
public class ArenaOwner extends ArenaUser {

    private String id;
    private int totalScore;
    private long timestamp;
    private String phoneUrl;
    /**
     * Declared as ArrayList, not List, so setVideo accepts only an ArrayList; the getter returns
     * the stored list itself.
     */
    private ArrayList<HistoryVideo> video;
    /**
     * like and unlike are counts, love and dislike are flags, and they are set apart:
     * setLove(true) leaves a like count of 10 at 10.
     */
    private int like;
    private int unlike;
    private boolean love;
    private boolean dislike;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getPhoneUrl() {
        return phoneUrl;
    }

    public void setPhoneUrl(String phoneUrl) {
        this.phoneUrl = phoneUrl;
    }

    public ArrayList<HistoryVideo> getVideo() {
        return video;
    }

    public void setVideo(ArrayList<HistoryVideo> video) {
        this.video = video;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getUnlike() {
        return unlike;
    }

    public void setUnlike(int unlike) {
        this.unlike = unlike;
    }

    public boolean isLove() {
        return love;
    }

    public void setLove(boolean love) {
        this.love = love;
    }

    public boolean isDislike() {
        return dislike;
    }

    public void setDislike(boolean dislike) {
        this.dislike = dislike;
    }
}
