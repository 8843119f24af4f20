/*
 * Holds one gym challenge as plain fields: the nested GymData, an address, bow category, distance,
 * score, rank, a timestamp and the ranking details as a GymResultInfo.
 */
package com.beltavex.archeryplus.entity.data.gym;

import com.beltavex.archeryplus.entity.match.GymResultInfo;

/**
 * One challenge I shot in a gym.
 */
public class ChallengeRecord {

    private GymData gym;
    /**
     * address sits beside gym rather than inside GymData, which holds only id, name and cover.
     */
    private String address;
    private String bowCategory;
    private int distance;
    private int score;
    private int rank;
    /**
     * timestamp is a long with no unit applied here; readers must agree on one.
     */
    private long timestamp;
    /**
     * The field is named ranklistInfo, so data mapped by field name must use that key, not the
     * type's name.
     */
    private GymResultInfo ranklistInfo;

    public GymData getGym() {
        return gym;
    }

    public void setGym(GymData gym) {
        this.gym = gym;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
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

    public GymResultInfo getRanklistInfo() {
        return ranklistInfo;
    }

    public void setRanklistInfo(GymResultInfo ranklistInfo) {
        this.ranklistInfo = ranklistInfo;
    }
}
