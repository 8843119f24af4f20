/*
 * Carries one rating rank entry: user id, username, real name, avatar, achievement text, best
 * score, integer rank and a MatchVideo. Unlike GymRankUser, which keeps its score as an int,
 * bestScore here is a String. Sorting or adding scores therefore needs parsing first, because text
 * order differs from number order: "9" sorts after "10".
 */
package com.beltavex.archeryplus.entity.match;

import com.beltavex.archeryplus.entity.history.MatchVideo;

/**
 * A shooter on the rating rank list, with his medal and the video of his best game.
 */
public class RatingUser {

    private String userId;
    private String username;
    private String realName;
    private String avatar;
    private String achievement;
    private String bestScore;
    private int rank;
    /**
     * Null until set. It is the same MatchVideo type GymRankUser uses, so both rank types hold a
     * video of one shared type.
     */
    private MatchVideo video;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAchievement() {
        return achievement;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public String getBestScore() {
        return bestScore;
    }

    public void setBestScore(String bestScore) {
        this.bestScore = bestScore;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public MatchVideo getVideo() {
        return video;
    }

    public void setVideo(MatchVideo video) {
        this.video = video;
    }
}
