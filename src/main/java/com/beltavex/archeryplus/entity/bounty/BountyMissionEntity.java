package com.beltavex.archeryplus.entity.bounty;

import java.util.List;

/**
 * The bounty missions offered on the home page.
 */
public class BountyMissionEntity {

    /**
     * rewards is null until set, so test it before iterating.
     */
    private List<BountyReward> rewards;

    public List<BountyReward> getRewards() {
        return rewards;
    }

    public void setRewards(List<BountyReward> rewards) {
        this.rewards = rewards;
    }
}
