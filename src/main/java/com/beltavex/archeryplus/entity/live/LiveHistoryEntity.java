/*
 * Wraps a history list that holds BattleVideo items taken from the history package, although the
 * class sits in the live package; the getter returns it as stored.
 */
package com.beltavex.archeryplus.entity.live;

import com.beltavex.archeryplus.entity.history.BattleVideo;

import java.util.List;

public class LiveHistoryEntity {
    private List<BattleVideo> history;

    public List<BattleVideo> getHistory() {
        return history;
    }

    public void setHistory(List<BattleVideo> history) {
        this.history = history;
    }
}
