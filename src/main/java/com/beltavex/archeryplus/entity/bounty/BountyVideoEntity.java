/*
 * Holds a list of BountyVideo items, kept in a field named rewards, behind a plain getter and
 * setter.
 */
package com.beltavex.archeryplus.entity.bounty;

import java.util.List;

public class BountyVideoEntity {


    private List<BountyVideo> rewards;

    public List<BountyVideo> getRewards() {
        return rewards;
    }

    public void setRewards(List<BountyVideo> rewards) {
        this.rewards = rewards;
    }


}
