/*
 * Wraps a list of BountySeasonHistory entries in one histories field, reached through a plain
 * getter and setter.
 */
package com.beltavex.archeryplus.entity.bounty;

import java.util.List;

public class BountyHistoryEntity {

    private List<BountySeasonHistory> histories;

    public List<BountySeasonHistory> getHistories() {
        return histories;
    }

    public void setHistories(List<BountySeasonHistory> histories) {
        this.histories = histories;
    }

}
