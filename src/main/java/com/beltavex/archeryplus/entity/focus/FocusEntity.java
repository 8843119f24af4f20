/*
 * Holds a list of Focus items in the followees field, null until set.
 */
package com.beltavex.archeryplus.entity.focus;

import java.util.List;

public class FocusEntity {

    private List<Focus> followees;

    public List<Focus> getFollowees() {
        return followees;
    }

    public void setFollowees(List<Focus> followees) {
        this.followees = followees;
    }
}
