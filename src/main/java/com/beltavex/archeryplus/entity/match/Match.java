/*
 * Records the state of one match or rating game: identifiers, bow and target category, round
 * counters, total score, times, scores, screenshots, and nested contest pictures and shooter
 * details. The class only stores these values and never checks them against each other. Keeping
 * currentRound within totalRound, or sumScore in line with the entries in scores, is up to whoever
 * sets them. It is Serializable, as are MatchContest and MatchUser, so a Match can be handed on
 * whole. No serialVersionUID is declared, so the runtime derives one from the class shape.
 */
package com.beltavex.archeryplus.entity.match;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A match or rating game being shot: its rounds, what was submitted so far and the shooter.
 */
public class Match implements Serializable {

    /**
     * Two identifiers side by side: id is a String and matchId an int. They are set separately,
     * and neither is derived from the other.
     */
    private String id;
    private int matchId;
    private String type;
    private int season;
    private String bowCategory;
    private boolean match;
    private boolean finished;
    private int watcherNumber;
    private int totalRound;
    private int currentRound;
    private int arrowPerRound;
    private int sumScore;
    /**
     * Both times are longs, so large epoch or duration values fit without overflow. This class
     * does not fix their unit.
     */
    private long totalTime;
    private long startTime;
    private String tags;
    private String targetCategory;
    /**
     * Nested lists of strings. The inner type is fixed as ArrayList, which is Serializable, but
     * the outer list is declared only as List, so whether this field serializes depends on the
     * list object actually stored.
     */
    private List<ArrayList<String>> scores;
    private List<String> screenshoot;
    private MatchContest contest;
    private MatchUser userInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSeason() {
        return season;
    }

    public void setSeason(int season) {
        this.season = season;
    }

    public String getBowCategory() {
        return bowCategory;
    }

    public void setBowCategory(String bowCategory) {
        this.bowCategory = bowCategory;
    }

    public boolean isMatch() {
        return match;
    }

    public void setMatch(boolean match) {
        this.match = match;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public int getWatcherNumber() {
        return watcherNumber;
    }

    public void setWatcherNumber(int watcherNumber) {
        this.watcherNumber = watcherNumber;
    }

    public int getTotalRound() {
        return totalRound;
    }

    public void setTotalRound(int totalRound) {
        this.totalRound = totalRound;
    }

    public int getCurrentRound() {
        return currentRound;
    }

    public void setCurrentRound(int currentRound) {
        this.currentRound = currentRound;
    }

    public int getArrowPerRound() {
        return arrowPerRound;
    }

    public void setArrowPerRound(int arrowPerRound) {
        this.arrowPerRound = arrowPerRound;
    }

    public int getSumScore() {
        return sumScore;
    }

    public void setSumScore(int sumScore) {
        this.sumScore = sumScore;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getTargetCategory() {
        return targetCategory;
    }

    public void setTargetCategory(String targetCategory) {
        this.targetCategory = targetCategory;
    }

    public List<ArrayList<String>> getScores() {
        return scores;
    }

    public void setScores(List<ArrayList<String>> scores) {
        this.scores = scores;
    }

    public List<String> getScreenshoot() {
        return screenshoot;
    }

    public void setScreenshoot(List<String> screenshoot) {
        this.screenshoot = screenshoot;
    }

    public MatchContest getContest() {
        return contest;
    }

    public void setContest(MatchContest contest) {
        this.contest = contest;
    }

    public MatchUser getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(MatchUser userInfo) {
        this.userInfo = userInfo;
    }
}
