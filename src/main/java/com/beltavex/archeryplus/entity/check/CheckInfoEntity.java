/*
 * Holds the month's check-in state as plain fields: a card count, the Bonus list, the CheckExtra
 * list and a nested RemindBean for the reminder switch.
 */
package com.beltavex.archeryplus.entity.check;

import java.util.List;

/**
 * My check-in state of the month: cards, days checked, the streak bonuses and the reminder switch.
 */
public class CheckInfoEntity {

    private int card;
    private List<Bonus> bonus;
    private List<CheckExtra> extra;
    private RemindBean remind;

    public int getCard() {
        return card;
    }

    public void setCard(int card) {
        this.card = card;
    }

    public List<Bonus> getBonus() {
        return bonus;
    }

    public void setBonus(List<Bonus> bonus) {
        this.bonus = bonus;
    }

    public List<CheckExtra> getExtra() {
        return extra;
    }

    public void setExtra(List<CheckExtra> extra) {
        this.extra = extra;
    }

    public RemindBean getRemind() {
        return remind;
    }

    public void setRemind(RemindBean remind) {
        this.remind = remind;
    }

    /**
     * Static nested, so it can be built without a CheckInfoEntity; when remind is never set it is
     * null, so reading getRemind().isOpen() needs a null check first.
     */
    public static class RemindBean {

        private boolean open;

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }
    }
}
