/*
 * One ranking row: a UserBean, a total arrow count, an average score as text, a rank and a long
 * timestamp, with plain accessors.
 */
package com.beltavex.archeryplus.entity.train;

import com.beltavex.archeryplus.entity.topic.UserBean;

public class TrainRankUser {
    private UserBean userInfo;
    private int totalArrow;
    /**
     * Text here, while TrainRecord keeps averageScore as a float, so moving values between the two
     * needs a conversion.
     */
    private String averageScore;
    /**
     * Defaults to 0 until set, and nothing here checks it against the row's position in any list.
     */
    private int rank;
    /**
     * A long that holds whatever value is set; its unit is not fixed by this class.
     */
    private long timestamp;

    public UserBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserBean userInfo) {
        this.userInfo = userInfo;
    }

    public int getTotalArrow() {
        return totalArrow;
    }

    public void setTotalArrow(int totalArrow) {
        this.totalArrow = totalArrow;
    }

    public String getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
