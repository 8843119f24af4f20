/*
 * Wraps a list of BountyRank under the name histories. The list is null until set, and the getter
 * returns the stored list itself.
 */
package com.beltavex.archeryplus.entity.video;

import com.beltavex.archeryplus.entity.bounty.BountyRank;

import java.util.List;

public class VideoEntity {

    private List<BountyRank> histories;

    public List<BountyRank> getHistories() {
        return histories;
    }

    public void setHistories(List<BountyRank> histories) {
        this.histories = histories;
    }
}
