/*
 * Aggregates training statistics: arrow, ten and training counts, an average score kept as a
 * String, score, average-score and arrow lists, and a list of TargetPoint values. It reuses
 * ScoreEntry, AVGEntry and ArrowEntry from the data package and TargetPoint from the train
 * package. The accessors only read or store fields, so nothing checks that the counts agree with
 * the lists.
 */
package com.beltavex.archeryplus.entity.data.train;

import com.beltavex.archeryplus.entity.data.AVGEntry;
import com.beltavex.archeryplus.entity.data.ArrowEntry;
import com.beltavex.archeryplus.entity.data.ScoreEntry;
import com.beltavex.archeryplus.entity.train.TargetPoint;

import java.util.List;

public class TrainData {

    /**
     * arrowCount : int
     * averageScore : String
     * tenCount : int
     * trainingsCount : int
     */

    private int arrowCount;
    /**
     * A String rather than a number, so this class neither formats nor parses it.
     */
    private String averageScore;
    private int tenCount;
    private int trainingsCount;
    /**
     * The lists start null; setters keep the passed reference, so later changes by the caller show
     * through the getters.
     */
    private List<ScoreEntry> scoresList;
    private List<AVGEntry> averageScoresList;
    private List<ArrowEntry> arrowList;
    /**
     * Not present in AllData, which otherwise carries the same three lists.
     */
    private List<TargetPoint> targetPoints;

    public int getArrowCount() {
        return arrowCount;
    }

    public void setArrowCount(int arrowCount) {
        this.arrowCount = arrowCount;
    }

    public String getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public int getTenCount() {
        return tenCount;
    }

    public void setTenCount(int tenCount) {
        this.tenCount = tenCount;
    }

    public int getTrainingsCount() {
        return trainingsCount;
    }

    public void setTrainingsCount(int trainingsCount) {
        this.trainingsCount = trainingsCount;
    }

    public List<ScoreEntry> getScoresList() {
        return scoresList;
    }

    public void setScoresList(List<ScoreEntry> scoresList) {
        this.scoresList = scoresList;
    }

    public List<AVGEntry> getAverageScoresList() {
        return averageScoresList;
    }

    public void setAverageScoresList(List<AVGEntry> averageScoresList) {
        this.averageScoresList = averageScoresList;
    }

    public List<ArrowEntry> getArrowList() {
        return arrowList;
    }

    public void setArrowList(List<ArrowEntry> arrowList) {
        this.arrowList = arrowList;
    }

    public List<TargetPoint> getTargetPoints() {
        return targetPoints;
    }

    public void setTargetPoints(List<TargetPoint> targetPoints) {
        this.targetPoints = targetPoints;
    }
}
