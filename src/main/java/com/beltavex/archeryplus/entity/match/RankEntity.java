/*
 * Holds a ranking page: one Rank in my, a ranklist of Rank entries and a Share object. my is kept
 * apart from ranklist, and nothing here checks whether it also appears in the list.
 */
package com.beltavex.archeryplus.entity.match;

import com.beltavex.archeryplus.entity.live.Share;

import java.util.List;

public class RankEntity {

    private Rank my;
    private Share share;
    private List<Rank> ranklist;

    public List<Rank> getRanklist() {
        return ranklist;
    }

    public void setRanklist(List<Rank> ranklist) {
        this.ranklist = ranklist;
    }

    public Rank getMy() {
        return my;
    }

    public void setMy(Rank my) {
        this.my = my;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }
}
