/*
 * Holds a list of Friend entries named recentOpponents. The getter returns the stored list itself,
 * so changes a caller makes to that list show up here.
 */
package com.beltavex.archeryplus.entity.battle;

import com.beltavex.archeryplus.entity.friend.Friend;

import java.util.List;

public class RecentBattleUserEntity {
    private List<Friend> recentOpponents;

    public List<Friend> getRecentOpponents() {
        return recentOpponents;
    }

    public void setRecentOpponents(List<Friend> recentOpponents) {
        this.recentOpponents = recentOpponents;
    }
}
