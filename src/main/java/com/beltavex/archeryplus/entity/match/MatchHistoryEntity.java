/*
 * Wraps a histories list of LiveVideo items from the history package; the getter returns the list
 * as stored, null until set.
 */
package com.beltavex.archeryplus.entity.match;

import com.beltavex.archeryplus.entity.history.LiveVideo;

import java.util.List;

public class MatchHistoryEntity {
    private List<LiveVideo> histories;

    public List<LiveVideo> getHistories() {
        return histories;
    }

    public void setHistories(List<LiveVideo> histories) {
        this.histories = histories;
    }
}
