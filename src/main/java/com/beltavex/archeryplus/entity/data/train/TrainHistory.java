/*
 * Describes one training session: bow category, distance, arrows per round, round count, totals, a
 * String average, a type, a timestamp, a nested score list, image URLs and HistoryVideo entries.
 * The accessors only store and return fields, so any relation between the counts and the scores
 * list is up to whoever fills them.
 */
package com.beltavex.archeryplus.entity.data.train;

import com.beltavex.archeryplus.entity.bounty.HistoryVideo;

import java.util.List;

public class TrainHistory {

    private String id;
    private String bowCategory;
    private int distance;
    private int arrowPerRound;
    private int rounds;
    /**
     * Not computed from the other fields: with arrowPerRound 6 and rounds 6 nothing sets this to
     * 36, so it holds whatever was last passed to its setter.
     */
    private int arrowCount;
    private int totalScore;
    private String averageScore;
    private String type;
    private long timestamp;
    /**
     * A list of lists of Strings; neither the outer nor the inner sizes are checked against rounds
     * or arrowPerRound, and scores are kept as text.
     */
    private List<List<String>> scores;
    private List<String> finalImageUrl;
    /**
     * Reuses HistoryVideo from the bounty package, so each entry carries a type, a URL and an
     * offset.
     */
    private List<HistoryVideo> video;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBowCategory() {
        return bowCategory;
    }

    public void setBowCategory(String bowCategory) {
        this.bowCategory = bowCategory;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getArrowPerRound() {
        return arrowPerRound;
    }

    public void setArrowPerRound(int arrowPerRound) {
        this.arrowPerRound = arrowPerRound;
    }

    public int getRounds() {
        return rounds;
    }

    public void setRounds(int rounds) {
        this.rounds = rounds;
    }

    public int getArrowCount() {
        return arrowCount;
    }

    public void setArrowCount(int arrowCount) {
        this.arrowCount = arrowCount;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public String getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public List<List<String>> getScores() {
        return scores;
    }

    public void setScores(List<List<String>> scores) {
        this.scores = scores;
    }

    public List<String> getFinalImageUrl() {
        return finalImageUrl;
    }

    public void setFinalImageUrl(List<String> finalImageUrl) {
        this.finalImageUrl = finalImageUrl;
    }

    public List<HistoryVideo> getVideo() {
        return video;
    }

    public void setVideo(List<HistoryVideo> video) {
        this.video = video;
    }
}
