/*
 * Holds one entry of a rank list: uid, username, avatar and gym as strings, and integer rank and
 * bestScore. It is not Serializable, unlike the match types. Nothing here keeps rank and bestScore
 * in agreement, and both default to 0 until set.
 */
package com.beltavex.archeryplus.entity.match;

/**
 * A line of a match rank list.
 */
public class Rank {

    private String uid;
    private String username;
    private String avatar;
    private String gym;
    private int rank;
    private int bestScore;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGym() {
        return gym;
    }

    public void setGym(String gym) {
        this.gym = gym;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getBestScore() {
        return bestScore;
    }

    public void setBestScore(int bestScore) {
        this.bestScore = bestScore;
    }
}
