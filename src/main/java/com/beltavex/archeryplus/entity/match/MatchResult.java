/*
 * Holds a match outcome: a best flag, a total score, a finished flag, achievement text, a rank, a
 * ratio and a Share object. GymMatchResult extends it, so these fields are serialized as part of
 * every gym result. Ints default to 0 and booleans to false, so an unset rank or sumScore reads as
 * 0.
 */
package com.beltavex.archeryplus.entity.match;

import com.beltavex.archeryplus.entity.live.Share;

import java.io.Serializable;

public class MatchResult implements Serializable {
    private boolean best;
    private int sumScore;
    private boolean finished;
    private String achievement;
    private int rank;
    private int ratio;
    /**
     * Share is not transient, so serializing a MatchResult with a non-null share requires Share to
     * be Serializable.
     */
    private Share share;
    public boolean isBest() {
        return best;
    }

    public void setBest(boolean best) {
        this.best = best;
    }

    public int getSumScore() {
        return sumScore;
    }

    public void setSumScore(int sumScore) {
        this.sumScore = sumScore;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public String getAchievement() {
        return achievement;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }


    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }
}
