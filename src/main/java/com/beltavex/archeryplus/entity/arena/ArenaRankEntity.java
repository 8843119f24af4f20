/*
 * Pairs a ranking list of ArenaRankUser with a single ArenaRankUser in my, matching the array and
 * object sketched in the comment below. Both fields stay null until they are set.
 */
package com.beltavex.archeryplus.entity.arena;

import java.util.List;

public class ArenaRankEntity {

    /**
     * ranklist : []
     * my : {}
     */

    private ArenaRankUser my;
    private List<ArenaRankUser> ranklist;

    public List<ArenaRankUser> getRanklist() {
        return ranklist;
    }

    public void setRanklist(List<ArenaRankUser> ranklist) {
        this.ranklist = ranklist;
    }

    public ArenaRankUser getMy() {
        return my;
    }

    public void setMy(ArenaRankUser my) {
        this.my = my;
    }

}
