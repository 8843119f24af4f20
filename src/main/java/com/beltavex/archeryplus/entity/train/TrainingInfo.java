/*
 * Serializable summary counters: total arrows, multiTraining, rank, average score as text, and
 * all-prefixed totals. These are the summary fields of TrainHomeEntity without trainings,
 * teachings and allTenCount.
 */
package com.beltavex.archeryplus.entity.train;

import java.io.Serializable;

/**
 * Has no explicit serialVersionUID, so the JVM derives one from the class structure, and changing
 * the members changes that id.
 */
public class TrainingInfo implements Serializable {

    private int totalArrow;
    private int multiTraining;
    private int rank;
    /**
     * Text rather than a number, so the value is returned exactly as set.
     */
    private String averageScore;
    /**
     * The all-prefixed totals are stored apart from totalArrow and averageScore; nothing here
     * derives one from the other.
     */
    private int allTotalArrow;
    private String allAverageScore;

    public int getTotalArrow() {
        return totalArrow;
    }

    public void setTotalArrow(int totalArrow) {
        this.totalArrow = totalArrow;
    }

    public int getMultiTraining() {
        return multiTraining;
    }

    public void setMultiTraining(int multiTraining) {
        this.multiTraining = multiTraining;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public int getAllTotalArrow() {
        return allTotalArrow;
    }

    public void setAllTotalArrow(int allTotalArrow) {
        this.allTotalArrow = allTotalArrow;
    }

    public String getAllAverageScore() {
        return allAverageScore;
    }

    public void setAllAverageScore(String allAverageScore) {
        this.allAverageScore = allAverageScore;
    }
}
