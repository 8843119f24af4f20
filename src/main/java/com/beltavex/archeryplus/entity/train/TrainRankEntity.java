/*
 * Bundles a ranking list of TrainRankUser entries, a separate my entry and a Share object, all
 * null until set through plain accessors.
 */
package com.beltavex.archeryplus.entity.train;

import com.beltavex.archeryplus.entity.live.Share;

import java.util.List;

public class TrainRankEntity {
    private List<TrainRankUser> ranklist;
    /**
     * Stored apart from ranklist; nothing here requires it to appear in that list or to match any
     * entry in it.
     */
    private TrainRankUser my;
    private Share share;

    public List<TrainRankUser> getRanklist() {
        return ranklist;
    }

    public void setRanklist(List<TrainRankUser> ranklist) {
        this.ranklist = ranklist;
    }

    public TrainRankUser getMy() {
        return my;
    }

    public void setMy(TrainRankUser my) {
        this.my = my;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }
}
