/*
 * Pairs a date with an average score, both kept as Strings, so no parsing or rounding happens here
 * and values are used as received.
 */
package com.beltavex.archeryplus.entity.data;

/**
 * Average score of the trainings of one day.
 */
public class AVGEntry {

    private String date;
    private String averageScore;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }
}
