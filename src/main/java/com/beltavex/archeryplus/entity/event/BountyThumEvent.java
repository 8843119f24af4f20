package com.beltavex.archeryplus.entity.event;

import com.beltavex.archeryplus.entity.bounty.BountyRank;

/**
 * A bounty video changed its like counters; type is the kind of list that posted it.
 */
public class BountyThumEvent {

    private int type;
    private int position;
    private BountyRank bountyRank;

    /**
     * All three fields are set only here and nothing in this class changes them afterwards, so
     * subscribers all read the same values.
     */
    public BountyThumEvent(int type, int position, BountyRank bountyRank) {
        this.type = type;
        this.position = position;
        this.bountyRank = bountyRank;
    }

    public int getType() {
        return type;
    }

    public BountyRank getBountyRank() {
        return bountyRank;
    }
}
