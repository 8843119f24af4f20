package com.beltavex.archeryplus.entity.event;

/**
 * The user's diamond balance after a change.
 */
public class MoneyEvent {

    private int money;

    /**
     * money is the balance after the change, not the amount changed.
     */
    public MoneyEvent(int money) {
        this.money = money;
    }

    public int getMoney() {
        return money;
    }
}
