/*
 * Holds a rank string and three ints, rate, diamond and score, all 0 until set.
 */
package com.beltavex.archeryplus.entity.arena;

/**
 * One line of an arena bounty table.
 */
public class ArenaBounty {

    private String rank;
    /**
     * A whole int; no scale or range is applied here.
     */
    private int rate;
    private int diamond;
    private int score;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
