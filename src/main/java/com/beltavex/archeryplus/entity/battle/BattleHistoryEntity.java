/*
 * Wraps a list of BattleHistory records under battles. The list is stored as given and is null
 * until setBattles is called.
 */
package com.beltavex.archeryplus.entity.battle;

import java.util.List;

public class BattleHistoryEntity {
    private List<BattleHistory> battles;

    public List<BattleHistory> getBattles() {
        return battles;
    }

    public void setBattles(List<BattleHistory> battles) {
        this.battles = battles;
    }
}
