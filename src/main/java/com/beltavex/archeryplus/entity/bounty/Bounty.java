package com.beltavex.archeryplus.entity.bounty;

/**
 * One line of a bounty preview: the score needed and the rank it gives.
 */
public class Bounty {

    /**
     * Strings compare by character, so "100" sorts before "90". Parse the scores before ordering
     * by them.
     */
    private String score;
    private String rank;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
