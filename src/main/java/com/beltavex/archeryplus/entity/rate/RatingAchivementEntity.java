/*
 * Wraps one list of BattleAchivement from the room package, named achievements; the getter returns
 * the stored list reference itself, so changes through it reach this object.
 */
package com.beltavex.archeryplus.entity.rate;

import com.beltavex.archeryplus.entity.room.BattleAchivement;

import java.util.List;

public class RatingAchivementEntity {
    private List<BattleAchivement> achievements;


    public RatingAchivementEntity() {
    }

    public List<BattleAchivement> getAchievements() {
        return achievements;
    }

    public void setAchievements(List<BattleAchivement> achievements) {
        this.achievements = achievements;
    }
}
