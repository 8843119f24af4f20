/*
 * Gathers the settings and running state of one training: type, address, distance, bow and target
 * categories, rounds and arrows per round, the current round, per-round target points, a map from
 * Integer to Boolean, final images and score lists, plus bow and arrow details, release manner,
 * countdown and train type. It is Serializable with a fixed id. Its collections start empty rather
 * than null, so callers can add to them without a null check, and each getter hands out the
 * collection itself rather than a copy.
 */
package com.beltavex.archeryplus.entity.train;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TrainParam implements Serializable {
    /**
     * A fixed serial id, so saved parameters stay readable while this value is kept.
     */
    private static final long serialVersionUID = 536871008L;
    private String type;
    private String address;
    private int distance;
    private int rounds;
    private String bowCategory;
    private String targetCategory;
    private String targetName;
    //当前轮次
    private int currentRound = 1;
    // 每次射击箭数量
    private int arrowPerRound;

    //轮次 -> 每一环上面的点
    Map<Integer, ConcurrentHashMap<Integer, TargetPoint>> points = new HashMap<>(12);

    /**
     * Starts as an empty HashMap. A key that was never put reads as null from get, not false, so
     * unboxing that result into a boolean throws.
     */
    Map<Integer, Boolean> trainMap = new HashMap<>();

    //每次射击最终图片
    private List<String> finalImages = new ArrayList<>();
    //每次射击分数
    private List<List<String>> scores = new ArrayList<>();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    /**
     * Declared in the middle of the class; these two strings stay null until their setters run.
     */
    private String arrowDetails;
    private String bowDetails;


    private String releaseManner;
    /**
     * A plain int that defaults to 0; no range is enforced here.
     */
    private int countDown;
    private String trainType;

    public String getBowCategory() {
        return bowCategory;
    }

    public void setBowCategory(String bowCategory) {
        this.bowCategory = bowCategory;
    }

    public String getTargetCategory() {
        return targetCategory;
    }

    public void setTargetCategory(String targetCategory) {
        this.targetCategory = targetCategory;
    }

    public int getRounds() {
        return rounds;
    }

    public void setRounds(int rounds) {
        this.rounds = rounds;
    }

    /**
     * Defaults to 0, and nothing here ties it to the length of any list inside scores.
     */
    public int getArrowPerRound() {
        return arrowPerRound;
    }

    public void setArrowPerRound(int arrowPerRound) {
        this.arrowPerRound = arrowPerRound;
    }

    public String getArrowDetails() {
        return arrowDetails;
    }

    public void setArrowDetails(String arrowDetails) {
        this.arrowDetails = arrowDetails;
    }

    public String getBowDetails() {
        return bowDetails;
    }

    public void setBowDetails(String bowDetails) {
        this.bowDetails = bowDetails;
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

    public String getTrainType() {
        return trainType;
    }

    public void setTrainType(String trainType) {
        this.trainType = trainType;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    /**
     * currentRound starts at 1, so a new object begins counting rounds from one. setCurrentRound
     * stores any int without checking it against rounds.
     */
    public int getCurrentRound() {
        return currentRound;
    }

    public void setCurrentRound(int currentRound) {
        this.currentRound = currentRound;
    }

    public List<String> getFinalImages() {
        return finalImages;
    }

    /**
     * Stores the given reference as is. Passing null makes getFinalImages return null, and passing
     * a list held elsewhere shares it with that holder.
     */
    public void setFinalImages(List<String> finalImages) {
        this.finalImages = finalImages;
    }

    /**
     * Returns the live outer list, so adding one round's score list through it changes this
     * object.
     */
    public List<List<String>> getScores() {
        return scores;
    }

    public void setScores(List<List<String>> scores) {
        this.scores = scores;
    }

    /**
     * The outer map is a plain HashMap presized to 12, which is not a limit. Only the inner
     * per-round maps are ConcurrentHashMaps.
     */
    public Map<Integer, ConcurrentHashMap<Integer, TargetPoint>> getPoints() {
        return points;
    }

    /**
     * Replaces the whole map reference, dropping any rounds held before. Passing null makes later
     * getPoints calls return null.
     */
    public void setPoints(Map<Integer, ConcurrentHashMap<Integer, TargetPoint>> points) {
        this.points = points;
    }

    public Map<Integer, Boolean> getTrainMap() {
        return trainMap;
    }

    public void setTrainMap(Map<Integer, Boolean> trainMap) {
        this.trainMap = trainMap;
    }

    /**
     * A static getter that returns the constant serial id.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
