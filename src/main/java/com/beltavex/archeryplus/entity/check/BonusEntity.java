package com.beltavex.archeryplus.entity.check;

import java.util.List;

/**
 * The gifts received for a check-in bonus.
 */
public class BonusEntity {

    /**
     * Null until set, so callers must check it before looping over the gifts.
     */
    private List<Bonus> bonus;

    public List<Bonus> getBonus() {
        return bonus;
    }

    public void setBonus(List<Bonus> bonus) {
        this.bonus = bonus;
    }
}
