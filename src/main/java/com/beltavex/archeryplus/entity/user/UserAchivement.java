/*
 * Pairs an int distance with an achievement string as a serializable value. Neither field is
 * checked, so distance can hold zero or a negative number, and achievement can be null.
 */
package com.beltavex.archeryplus.entity.user;

import java.io.Serializable;

public class UserAchivement implements Serializable {
    private int distance;
    private String achievement;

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
}
