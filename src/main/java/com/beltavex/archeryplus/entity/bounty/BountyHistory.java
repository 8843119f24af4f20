/*
 * Records one bounty mission of the user: its cover image, the stage reached and the reward.
 */
package com.beltavex.archeryplus.entity.bounty;

/**
 * One bounty mission I took part in.
 */
public class BountyHistory {

    private String cover;
    /**
     * A primitive int, so it reads 0 when never set. The stage values are not defined here.
     */
    private int stage;
    /**
     * Null until set. It reuses the BountyReward type that the mission list and the rank entries
     * also hold.
     */
    private BountyReward reward;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public BountyReward getReward() {
        return reward;
    }

    public void setReward(BountyReward reward) {
        this.reward = reward;
    }
}
