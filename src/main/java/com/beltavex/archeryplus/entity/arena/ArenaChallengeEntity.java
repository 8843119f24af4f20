package com.beltavex.archeryplus.entity.arena;

import java.util.List;

/**
 * Wraps a list of ArenaChallengeRecord in histories, which stays null until it is set.
 */
public class ArenaChallengeEntity {

    private List<ArenaChallengeRecord> histories;

    public List<ArenaChallengeRecord> getHistories() {
        return histories;
    }

    public void setHistories(List<ArenaChallengeRecord> histories) {
        this.histories = histories;
    }

}
