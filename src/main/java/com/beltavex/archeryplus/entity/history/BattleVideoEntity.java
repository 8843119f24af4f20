/*
 * Wraps a history list of BattleVideo records; getHistory returns the stored list as is, null
 * until setHistory runs.
 */
package com.beltavex.archeryplus.entity.history;

import java.util.List;

public class BattleVideoEntity {
    private List<BattleVideo> history;

    public List<BattleVideo> getHistory() {
        return history;
    }

    public void setHistory(List<BattleVideo> history) {
        this.history = history;
    }
}
