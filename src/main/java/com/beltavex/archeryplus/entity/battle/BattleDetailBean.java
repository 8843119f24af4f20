/*
 * Holds one BattleDetail under the name battle, which stays null until setBattle is called.
 */
package com.beltavex.archeryplus.entity.battle;

public class BattleDetailBean {
    private BattleDetail battle;

    public BattleDetail getBattle() {
        return battle;
    }

    public void setBattle(BattleDetail battle) {
        this.battle = battle;
    }
}
