/*
 * Carries the figures of a training home view: a total arrow count, an average score as text, a
 * rank, a multiTraining count, a list of TrainRecord trainings, a list of Edu teachings, and a set
 * of all-prefixed totals. It has only plain accessors, so ints default to 0 and strings and lists
 * to null until set.
 */
package com.beltavex.archeryplus.entity.train;

import com.beltavex.archeryplus.entity.edu.Edu;

import java.util.List;

public class TrainHomeEntity {

    private int totalArrow;
    /**
     * Kept as text, so whatever string is set comes back unchanged, with no rounding or parsing
     * here.
     */
    private String averageScore;
    private int rank;
    private int multiTraining;
    /**
     * The getter returns this same list, so a caller that adds to or removes from it changes this
     * object's content.
     */
    private List<TrainRecord> trainings;
    private List<Edu> teachings;
    /**
     * The all-prefixed fields are stored apart from totalArrow and averageScore. Nothing here
     * derives one set from the other, so each must be filled on its own.
     */
    private int allTotalArrow;
    private String allAverageScore;
    private int allTenCount;

    public int getTotalArrow() {
        return totalArrow;
    }

    public void setTotalArrow(int totalArrow) {
        this.totalArrow = totalArrow;
    }

    public String getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getMultiTraining() {
        return multiTraining;
    }

    public void setMultiTraining(int multiTraining) {
        this.multiTraining = multiTraining;
    }

    public List<TrainRecord> getTrainings() {
        return trainings;
    }

    public void setTrainings(List<TrainRecord> trainings) {
        this.trainings = trainings;
    }

    public List<Edu> getTeachings() {
        return teachings;
    }

    public void setTeachings(List<Edu> teachings) {
        this.teachings = teachings;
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

    public int getAllTenCount() {
        return allTenCount;
    }

    public void setAllTenCount(int allTenCount) {
        this.allTenCount = allTenCount;
    }
}
