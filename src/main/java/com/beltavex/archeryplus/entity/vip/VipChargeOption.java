package com.beltavex.archeryplus.entity.vip;

/**
 * A VIP pack: how many months, the monthly discount (0 for none) and the price in yuan.
 */
public class VipChargeOption {

    private int month;
    private float discount;
    private int money;

    /**
     * discount comes in as an int and is widened to float; 0 stays 0.0f and 8 becomes 8.0f.
     */
    public VipChargeOption(int month, int discount, int money) {
        this.month = month;
        this.discount = discount;
        this.money = money;
    }

    public int getMonth() {
        return month;
    }

    public float getDiscount() {
        return discount;
    }

    public int getMoney() {
        return money;
    }
}
