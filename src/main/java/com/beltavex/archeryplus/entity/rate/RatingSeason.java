/*
 * Holds one season result as plain fields: rank, a long timestamp, bow category, distance, summed
 * score, the strings male and achievement, a best flag, an int ratio and a MatchVideo. Every
 * accessor stores or returns its value as is, with no checks.
 */
package com.beltavex.archeryplus.entity.rate;

import com.beltavex.archeryplus.entity.history.MatchVideo;

import java.io.Serializable;

/**
 * Java serialization also writes the held MatchVideo, so a non-null video whose class is not
 * Serializable makes writing throw NotSerializableException.
 */
public class RatingSeason implements Serializable {
    private int rank;
    private long timestamp;
    private String bowCategory;
    private int distance;
    private int sumScore;
    private String male;
    private String achievement;
    /**
     * Like rank, distance and sumScore, best and ratio are primitives that default to false and 0,
     * so an unset value cannot be told apart from an explicit false or zero.
     */
    private boolean best;
    private int ratio;
    private MatchVideo video;


    public RatingSeason() {

    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getBowCategory() {
        return bowCategory;
    }

    public void setBowCategory(String bowCategory) {
        this.bowCategory = bowCategory;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getSumScore() {
        return sumScore;
    }

    public void setSumScore(int sumScore) {
        this.sumScore = sumScore;
    }

    public String getMale() {
        return male;
    }

    public void setMale(String male) {
        this.male = male;
    }

    public String getAchievement() {
        return achievement;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public boolean isBest() {
        return best;
    }

    public void setBest(boolean best) {
        this.best = best;
    }

    public MatchVideo getVideo() {
        return video;
    }

    public void setVideo(MatchVideo video) {
        this.video = video;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }
}
