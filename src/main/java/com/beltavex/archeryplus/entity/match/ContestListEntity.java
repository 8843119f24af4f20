/*
 * Holds one list of Contest items. The getter returns the same reference the setter stored, and
 * the list is null until set.
 */
package com.beltavex.archeryplus.entity.match;

import java.util.List;

/**
 * A page of contests.
 */
public class ContestListEntity {

    private List<Contest> contests;

    public List<Contest> getContests() {
        return contests;
    }

    public void setContests(List<Contest> contests) {
        this.contests = contests;
    }
}
