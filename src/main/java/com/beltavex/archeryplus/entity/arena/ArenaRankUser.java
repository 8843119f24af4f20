/*
 * Describes one ranked user by combining a UserBean, a BattleAchivement and three int figures:
 * winCount, winRate and rank. The two object fields are null until set, and the ints default to 0.
 * winRate is an int, so it holds only whole numbers and cannot carry a fractional rate.
 */
package com.beltavex.archeryplus.entity.arena;

import com.beltavex.archeryplus.entity.room.BattleAchivement;
import com.beltavex.archeryplus.entity.topic.UserBean;

public class ArenaRankUser {

    private UserBean userInfo;
    private BattleAchivement achievementInfo;
    private int winCount;
    private int winRate;
    /**
     * 0 when it was never set.
     */
    private int rank;

    public UserBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserBean userInfo) {
        this.userInfo = userInfo;
    }

    public BattleAchivement getAchievementInfo() {
        return achievementInfo;
    }

    public void setAchievementInfo(BattleAchivement achievementInfo) {
        this.achievementInfo = achievementInfo;
    }

    public int getWinCount() {
        return winCount;
    }

    public void setWinCount(int winCount) {
        this.winCount = winCount;
    }

    public int getWinRate() {
        return winRate;
    }

    public void setWinRate(int winRate) {
        this.winRate = winRate;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
