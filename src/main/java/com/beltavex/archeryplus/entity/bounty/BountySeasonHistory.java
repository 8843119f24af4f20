/*
 * Pairs a season number with the list of BountyHistory entries for it.
 */
package com.beltavex.archeryplus.entity.bounty;

import java.util.List;

/**
 * My bounty missions of one season.
 */
public class BountySeasonHistory {

    private int season;
    private List<BountyHistory> history;

    public int getSeason() {
        return season;
    }

    public void setSeason(int season) {
        this.season = season;
    }

    public List<BountyHistory> getHistory() {
        return history;
    }

    /**
     * The list reference is kept as given, so later changes through it show up here; an unset list
     * is null, not empty.
     */
    public void setHistory(List<BountyHistory> history) {
        this.history = history;
    }
}
