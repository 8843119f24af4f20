/*
 * Pairs an integer rank and best score with a Share. It is Serializable, as is Share, so it can be
 * written out together with a Match inside a MatchLive.
 */
package com.beltavex.archeryplus.entity.match;

import com.beltavex.archeryplus.entity.live.Share;

import java.io.Serializable;

/**
 * My standing in a match and its share.
 */
public class MatchExtra implements Serializable {

    private int rank;
    private int bestScore;
    private Share share;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getBestScore() {
        return bestScore;
    }

    public void setBestScore(int bestScore) {
        this.bestScore = bestScore;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }
}
