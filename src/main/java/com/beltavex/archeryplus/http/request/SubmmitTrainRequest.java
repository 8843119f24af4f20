/*
 * Request describing a training record: type, address, distance, bow category, bow and arrow
 * details, release manner, target category, rounds, arrows per round, countdown, image urls,
 * remark, tags, plus target points and scores. Everything is set through setters after the
 * implicit no-arg constructor. Int fields default to 0 and object and list fields to null until
 * set.
 */
package com.beltavex.archeryplus.http.request;

import com.beltavex.archeryplus.entity.train.TargetPoint;

import java.util.List;

public class SubmmitTrainRequest extends BaseRequest {

    private String trainningType;
    private String address;
    private int distance;
    private String bowCategory;
    /**
     * rounds and arrowPerRound are independent ints. If each inner scores list is one round, the
     * example below (six lists of three) would line up with rounds 6 and arrowPerRound 3, but this
     * class enforces no such match.
     */
    private int rounds;
    private int arrowPerRound;
    private String bowDetails;
    private String arrowDetails;
    private String releaseManner;
    private String targetCategory;
    private int countDown;
    /**
     * Holds several url strings in a list, stored and returned by reference.
     */
    private List<String> finalImageUrl;
    private String remark;
    /**
     * Unlike finalImageUrl, tags is a single string rather than a list.
     */
    private String tags;

    /**
     * 弹装点
     */
    private List<TargetPoint> targetPoints;


    /**
     * 对应每个点的成绩
     * [[8, 9, 10], [7, 9, 10], [5, 3, 5], [3, 3, 4], [2, 3, 5], [2, 2, 5]]
     */
    private List<List<String>> scores;

    public String getTrainningType() {
        return trainningType;
    }

    public void setTrainningType(String trainningType) {
        this.trainningType = trainningType;
    }

    public List<List<String>> getScores() {
        return scores;
    }

    public void setScores(List<List<String>> scores) {
        this.scores = scores;
    }

    public String getTargetCategory() {
        return targetCategory;
    }

    public void setTargetCategory(String targetCategory) {
        this.targetCategory = targetCategory;
    }

    public List<String> getFinalImageUrl() {
        return finalImageUrl;
    }

    public void setFinalImageUrl(List<String> finalImageUrl) {
        this.finalImageUrl = finalImageUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getBowCategory() {
        return bowCategory;
    }

    public void setBowCategory(String bowCategory) {
        this.bowCategory = bowCategory;
    }

    public int getRounds() {
        return rounds;
    }

    public void setRounds(int rounds) {
        this.rounds = rounds;
    }

    public int getArrowPerRound() {
        return arrowPerRound;
    }

    public void setArrowPerRound(int arrowPerRound) {
        this.arrowPerRound = arrowPerRound;
    }

    public String getBowDetails() {
        return bowDetails;
    }

    public void setBowDetails(String bowDetails) {
        this.bowDetails = bowDetails;
    }

    public String getArrowDetails() {
        return arrowDetails;
    }

    public void setArrowDetails(String arrowDetails) {
        this.arrowDetails = arrowDetails;
    }

    public String getReleaseManner() {
        return releaseManner;
    }

    public void setReleaseManner(String releaseManner) {
        this.releaseManner = releaseManner;
    }

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<TargetPoint> getTargetPoints() {
        return targetPoints;
    }

    public void setTargetPoints(List<TargetPoint> targetPoints) {
        this.targetPoints = targetPoints;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
