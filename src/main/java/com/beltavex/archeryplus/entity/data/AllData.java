/*
 * Aggregates overall statistics: arrow, ten and round counts, an average score kept as a String,
 * and three lists of score, average-score and arrow entries. Getters and setters only read or
 * store fields, so nothing keeps the counts consistent with the lists.
 */
package com.beltavex.archeryplus.entity.data;

import java.util.List;

public class AllData {

    /**
     * arrowCount : int
     * averageScore : String
     * tenCount : int
     * roundCount : int
     */

    private int arrowCount;
    /**
     * Kept as a String while the counts are ints, so this class does no numeric formatting or
     * parsing of it.
     */
    private String averageScore;
    private int tenCount;
    private int roundCount;
    /**
     * The three lists start null and the setters store the given list without copying, so later
     * changes by the caller show through the getters.
     */
    private List<ScoreEntry> scoresList;
    private List<AVGEntry> averageScoresList;
    private List<ArrowEntry> arrowList;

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

    public int getRoundCount() {
        return roundCount;
    }

    public void setRoundCount(int roundCount) {
        this.roundCount = roundCount;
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



}
