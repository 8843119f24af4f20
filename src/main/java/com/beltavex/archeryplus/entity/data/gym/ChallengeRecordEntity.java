/*
 * Holds a list of ChallengeRecord entries under a histories field, with a plain getter and setter.
 */
package com.beltavex.archeryplus.entity.data.gym;

import java.util.List;

public class ChallengeRecordEntity {

    private List<ChallengeRecord> histories;

    public List<ChallengeRecord> getHistories() {
        return histories;
    }

    public void setHistories(List<ChallengeRecord> histories) {
        this.histories = histories;
    }

}
