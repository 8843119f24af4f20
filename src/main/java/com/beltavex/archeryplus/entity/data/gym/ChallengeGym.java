/*
 * Holds a best gym challenge as a nested GymData plus bow category, rank and score, all plain
 * fields that are null or 0 when unset.
 */
package com.beltavex.archeryplus.entity.data.gym;

/**
 * My best challenge in a gym.
 */
public class ChallengeGym {

    private GymData gym;
    private String bowCategory;
    /**
     * rank and score are ints, so 0 is read both for an unset value and for a real 0.
     */
    private int rank;
    private int score;

    public GymData getGym() {
        return gym;
    }

    public void setGym(GymData gym) {
        this.gym = gym;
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
}
