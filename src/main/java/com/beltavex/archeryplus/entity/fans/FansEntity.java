/*
 * Holds a list of Fans in the followers field, null until set.
 */
package com.beltavex.archeryplus.entity.fans;

import java.util.List;

public class FansEntity {

    private List<Fans> followers;

    public List<Fans> getFollowers() {
        return followers;
    }

    public void setFollowers(List<Fans> followers) {
        this.followers = followers;
    }
}
