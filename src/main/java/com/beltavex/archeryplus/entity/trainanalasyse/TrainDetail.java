/*
 * Same shape as TrainDetail in train_analasyse, but a separate type; score is a string and count
 * an unchecked int.
 */
package com.beltavex.archeryplus.entity.trainanalasyse;

/**
 * How many arrows scored one score.
 */
public class TrainDetail {

    private String score;
    private int count;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
