/*
 * Groups one BountyRank named my, a BountyReward and a ranklist of BountyRank entries; the
 * accessors only read or store references.
 */
package com.beltavex.archeryplus.entity.bounty;

import java.util.ArrayList;

public class BountyRankEntity {

    private BountyRank my;
    private BountyReward reward;
    /**
     * Typed as ArrayList rather than List, so the setter accepts only that implementation.
     */
    private ArrayList<BountyRank> ranklist;

    public ArrayList<BountyRank> getRanklist() {
        return ranklist;
    }

    public void setRanklist(ArrayList<BountyRank> ranklist) {
        this.ranklist = ranklist;
    }

    public BountyRank getMy() {
        return my;
    }

    public void setMy(BountyRank my) {
        this.my = my;
    }

    public BountyReward getReward() {
        return reward;
    }

    public void setReward(BountyReward reward) {
        this.reward = reward;
    }



}
