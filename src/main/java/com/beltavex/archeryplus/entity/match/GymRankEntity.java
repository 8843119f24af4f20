/*
 * Holds a gym ranking: a list of selectable bow strings, a ranklist of GymRankUser entries and a
 * Share object. It is not Serializable, unlike GymResultInfo, which carries its own selectableBow
 * as an ArrayList.
 */
package com.beltavex.archeryplus.entity.match;

import com.beltavex.archeryplus.entity.live.Share;

import java.util.List;

public class GymRankEntity {

    private List<String> selectableBow;
    private List<GymRankUser> ranklist;
    private Share share;

    public List<String> getSelectableBow() {
        return selectableBow;
    }

    public void setSelectableBow(List<String> selectableBow) {
        this.selectableBow = selectableBow;
    }

    public List<GymRankUser> getRanklist() {
        return ranklist;
    }

    public void setRanklist(List<GymRankUser> ranklist) {
        this.ranklist = ranklist;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }
}
