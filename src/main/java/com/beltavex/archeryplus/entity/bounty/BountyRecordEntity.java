/*
 * Holds a list of BountyHistory entries in a histories field with a plain getter and setter.
 */
package com.beltavex.archeryplus.entity.bounty;

import java.util.List;

public class BountyRecordEntity {

    private List<BountyHistory> histories;

    public List<BountyHistory> getHistories() {
        return histories;
    }

    public void setHistories(List<BountyHistory> histories) {
        this.histories = histories;
    }

}
