package com.beltavex.archeryplus.entity.room;

import java.io.Serializable;

/**
 * A rating medal: its level ("fail" when none), the distance it was won at and the score.
 */
public class BattleAchivement implements Serializable {

    /**
     * "fail" means no medal, so check for it before showing a level.
     */
    private String achievement;
    private int distance;
    /**
     * score is text while distance is an int.
     */
    private String score;

    public String getAchievement() {
        return achievement;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
