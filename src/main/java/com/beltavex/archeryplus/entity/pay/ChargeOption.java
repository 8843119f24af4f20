package com.beltavex.archeryplus.entity.pay;

/**
 * A diamond pack: what it costs in yuan and how many diamonds it gives.
 */
public class ChargeOption {

    private int money;
    private int diamond;

    /**
     * Both values are kept as given; nothing here checks that they are positive or match each
     * other.
     */
    public ChargeOption(int money, int diamond) {
        this.money = money;
        this.diamond = diamond;
    }

    public int getMoney() {
        return money;
    }

    public int getDiamond() {
        return diamond;
    }
}
