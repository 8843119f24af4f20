package com.beltavex.archeryplus.entity.bounty;

import java.util.List;

/**
 * The bounties of one kind shown together on the preview.
 */
public class BountyGroup {

    private String type;
    /**
     * bountyList is null until set, and the getter returns the stored list, not a copy.
     */
    private List<Bounty> bountyList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<Bounty> getBountyList() {
        return bountyList;
    }

    public void setBountyList(List<Bounty> bountyList) {
        this.bountyList = bountyList;
    }
}
