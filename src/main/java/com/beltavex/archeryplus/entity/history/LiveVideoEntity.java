/*
 * Wraps a history list of LiveVideo records; getHistory returns the stored list as is, null until
 * setHistory runs.
 */
package com.beltavex.archeryplus.entity.history;

import java.util.List;

public class LiveVideoEntity {
    private List<LiveVideo> history;

    public List<LiveVideo> getHistory() {
        return history;
    }

    public void setHistory(List<LiveVideo> history) {
        this.history = history;
    }
}
