/*
 * Wraps the contests list of ContestsBean entries. It and ContestsBean are both Serializable, so
 * the whole list can be written out.
 */
package com.beltavex.archeryplus.entity.match;

import java.io.Serializable;
import java.util.List;

public class MatchEntity implements Serializable {


    private List<ContestsBean> contests;

    public List<ContestsBean> getContests() {
        return contests;
    }

    public void setContests(List<ContestsBean> contests) {
        this.contests = contests;
    }


}
