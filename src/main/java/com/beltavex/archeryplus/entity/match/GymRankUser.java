/*
 * Carries one shooter's rank line: id, name, avatar, bow category, integer rank and score, plus a
 * MatchVideo from the history package. The fields are independent. Nothing here checks that rank
 * agrees with score or orders users, so any ordering comes from the list that holds them. rank and
 * score default to 0 and video to null until set.
 */
package com.beltavex.archeryplus.entity.match;

import com.beltavex.archeryplus.entity.history.MatchVideo;

/**
 * A shooter on a gym rank list, with the video of his best round.
 */
public class GymRankUser {

    private String userId;
    private String username;
    private String avatar;
    private String bowCategory;
    private int rank;
    private int score;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBowCategory() {
        return bowCategory;
    }

    public void setBowCategory(String bowCategory) {
        this.bowCategory = bowCategory;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public MatchVideo getVideo() {
        return video;
    }

    public void setVideo(MatchVideo video) {
        this.video = video;
    }
}
