/*
 * Describes one stored training: creation and update times as strings, type, user, target
 * category, an id, final image URLs, per-round score lists, target points, round and arrow counts,
 * bow, distance, total and average scores, a timestamp, videos and a Share. Most fields have a
 * getter and a setter. toString prints every field except address, bowDetails and releaseManner.
 */
package com.beltavex.archeryplus.entity.train;

import com.beltavex.archeryplus.entity.bounty.HistoryVideo;
import com.beltavex.archeryplus.entity.live.Share;

import java.io.Serializable;
import java.util.List;

/**
 * Has no explicit serialVersionUID, so the JVM derives one from the class structure, and adding or
 * removing members changes that id.
 */
public class TrainRecord implements Serializable {

    /**
     * Both times are Strings kept exactly as set; nothing here parses or compares them.
     */
    private String createdAt;
    private String updatedAt;
    private String trainningType;
    private String user;
    private String targetCategory;
    private String id;
    private List<String> finalImageUrl;
    /**
     * Holds one inner list of score strings for each entry. Its size is not checked against rounds
     * or arrowPerRound.
     */
    private List<List<String>> scores;
    /**
     * A flat list of points, unlike the per-round map that TrainParam keeps.
     */
    private List<TargetPoint> targetPoints;
    private int arrowPerRound;
    private int rounds;
    /**
     * arrowCount and totalArrow are separate ints that are set on their own; nothing here ties
     * them together.
     */
    private int arrowCount;
    private String bowCategory;
    private int distance;
    private int totalArrow;
    private int totalScore;
    /**
     * Stored, not computed. For example, a totalScore of 540 over a totalArrow of 60 would suggest
     * 9.0, but this field holds only what setAverageScore was given.
     */
    private float averageScore;
    /**
     * A float here, while TrainingInfo and TrainHomeEntity keep allAverageScore as a String.
     */
    private float allAverageScore;


    private long timestamp;
    private List<HistoryVideo> video;
    private Share share;

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getTrainningType() {
        return trainningType;
    }

    public void setTrainningType(String trainningType) {
        this.trainningType = trainningType;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getTargetCategory() {
        return targetCategory;
    }

    public void setTargetCategory(String targetCategory) {
        this.targetCategory = targetCategory;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getFinalImageUrl() {
        return finalImageUrl;
    }

    public void setFinalImageUrl(List<String> finalImageUrl) {
        this.finalImageUrl = finalImageUrl;
    }

    public List<List<String>> getScores() {
        return scores;
    }

    public void setScores(List<List<String>> scores) {
        this.scores = scores;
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

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public float getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(float averageScore) {
        this.averageScore = averageScore;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getTotalArrow() {
        return totalArrow;
    }

    public void setTotalArrow(int totalArrow) {
        this.totalArrow = totalArrow;
    }

    public List<HistoryVideo> getVideo() {
        return video;
    }

    public void setVideo(List<HistoryVideo> video) {
        this.video = video;
    }

    public int getArrowCount() {
        return arrowCount;
    }

    public void setArrowCount(int arrowCount) {
        this.arrowCount = arrowCount;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public List<TargetPoint> getTargetPoints() {
        return targetPoints;
    }

    public void setTargetPoints(List<TargetPoint> targetPoints) {
        this.targetPoints = targetPoints;
    }

    public float getAllAverageScore() {
        return allAverageScore;
    }

    public void setAllAverageScore(float allAverageScore) {
        this.allAverageScore = allAverageScore;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation. String fields are wrapped in single quotes, so an id
        // of "a1" prints as id='a1', and null fields print as null. Lists and share print through
        // their own toString.
        return "TrainRecord{" +
                "createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", trainningType='" + trainningType + '\'' +
                ", user='" + user + '\'' +
                ", targetCategory='" + targetCategory + '\'' +
                ", id='" + id + '\'' +
                ", finalImageUrl=" + finalImageUrl +
                ", scores=" + scores +
                ", targetPoints=" + targetPoints +
                ", arrowPerRound=" + arrowPerRound +
                ", rounds=" + rounds +
                ", arrowCount=" + arrowCount +
                ", bowCategory='" + bowCategory + '\'' +
                ", distance=" + distance +
                ", totalArrow=" + totalArrow +
                ", totalScore=" + totalScore +
                ", averageScore=" + averageScore +
                ", allAverageScore=" + allAverageScore +
                ", timestamp=" + timestamp +
                ", video=" + video +
                ", share=" + share +
                '}';
    }

    /**
     * Where, with which bow and how the arrows were released, as the older detail page shows them.
     */
    private String address;
    private String bowDetails;
    private String releaseManner;

    /**
     * These three fields have getters but no setters in this class, so they stay null unless
     * deserialization or reflection fills them.
     */
    public String getAddress() {
        return address;
    }

    public String getBowDetails() {
        return bowDetails;
    }

    public String getReleaseManner() {
        return releaseManner;
    }
}
