/*
 * Data holder wrapping a list of BattleHistory entries in its battles field, read and written
 * through plain accessors.
 */
package com.beltavex.archeryplus.entity.battle;

import java.util.List;

public class BattleHistoryBean {
    private List<BattleHistory> battles;

    public List<BattleHistory> getBattles() {
        return battles;
    }

    public void setBattles(List<BattleHistory> battles) {
        this.battles = battles;
    }
}
