/*
 * Holds a rating ranking: an int count, a RatingUser in my, a ranklist of RatingUser entries and a
 * Share. count is stored apart from ranklist and is never checked against ranklist.size(), so the
 * two can differ. An unset count reads as 0.
 */
package com.beltavex.archeryplus.entity.match;

import com.beltavex.archeryplus.entity.live.Share;

import java.util.List;

public class RatingRankEntity {

    private int count;
    private RatingUser my;
    private Share share;
    private List<RatingUser> ranklist;

    public List<RatingUser> getRanklist() {
        return ranklist;
    }

    public void setRanklist(List<RatingUser> ranklist) {
        this.ranklist = ranklist;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public RatingUser getMy() {
        return my;
    }

    public void setMy(RatingUser my) {
        this.my = my;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }


}
