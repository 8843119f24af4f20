/*
 * Holds the shooter of a bounty video: the id, name and avatar, plus one nested object with the
 * medal name and its distance. Both classes implement Serializable, so the whole user can travel
 * inside a serialized BountyRank.
 */
package com.beltavex.archeryplus.entity.bounty;

import java.io.Serializable;

/**
 * The shooter of a bounty video and the medal he holds.
 */
public class BountyRankUser implements Serializable {

    private String userId;
    private String username;
    private String avatar;
    /**
     * Null until set, so callers must check it before reading the achievement or the distance.
     */
    private AchievementInfoBean achievementInfo;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public AchievementInfoBean getAchievementInfo() {
        return achievementInfo;
    }

    public void setAchievementInfo(AchievementInfoBean achievementInfo) {
        this.achievementInfo = achievementInfo;
    }

    /**
     * A static nested class, so it holds no reference to the enclosing user. It implements
     * Serializable so it can be written out as part of the user.
     */
    public static class AchievementInfoBean implements Serializable {

        private String achievement;
        /**
         * A primitive int, so it reads 0 when no distance was set. No unit is fixed in this class.
         */
        private int distance;

        public String getAchievement() {
            return achievement;
        }

        public void setAchievement(String achievement) {
            this.achievement = achievement;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }
    }
}
