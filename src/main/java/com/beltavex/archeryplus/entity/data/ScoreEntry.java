/*
 * Pairs a score String with a count; count is an Integer, so it can be null, and unboxing a null
 * into an int throws.
 */
package com.beltavex.archeryplus.entity.data;

/**
 * How many arrows hit one score.
 */
public class ScoreEntry {

    private String score;
    private Integer count;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
