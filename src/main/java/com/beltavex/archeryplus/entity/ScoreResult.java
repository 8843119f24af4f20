/*
 * Getters return stored values unchanged; the care needed is with the boxed Integer fields below.
 */
package com.beltavex.archeryplus.entity;

import java.util.List;

/**
 * Score of one player for one round as shown on the result screen.
 */
public class ScoreResult {

    private String userName;
    private String avatar;
    private String screenShoot;
    /**
     * Returned as the stored reference; entries are Integer and may be null.
     */
    private List<Integer> score;
    /**
     * Integer, not int, so result and totalScore stay null until set, and assigning a null to an
     * int throws NullPointerException.
     */
    private Integer result;
    /**
     * Not summed from score; it holds whatever was set.
     */
    private Integer totalScore;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getScreenShoot() {
        return screenShoot;
    }

    public void setScreenShoot(String screenShoot) {
        this.screenShoot = screenShoot;
    }

    public List<Integer> getScore() {
        return score;
    }

    public void setScore(List<Integer> score) {
        this.score = score;
    }

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public Integer getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Integer totalScore) {
        this.totalScore = totalScore;
    }
}
