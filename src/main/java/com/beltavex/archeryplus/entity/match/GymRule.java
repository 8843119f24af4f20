package com.beltavex.archeryplus.entity.match;

import java.io.Serializable;

/**
 * Rule of a gym challenge: minutes allowed and arrows to shoot.
 */
public class GymRule implements Serializable {

    /**
     * Both ints stay 0 until set, and nothing here keeps them positive. Serializable, so a rule
     * can be passed along in serialized form.
     */
    private int totalTime;
    private int arrow;

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getArrow() {
        return arrow;
    }

    public void setArrow(int arrow) {
        this.arrow = arrow;
    }
}
