package com.beltavex.archeryplus.entity.sign;

/**
 * Points balance with the totals earned and spent.
 */
public class PointsEntity {
    /**
     * There are no setters, so values come only from deserialization or reflection.
     */
    private int points;
    private int income;
    private int cost;

    public int getPoints() {
        return points;
    }

    public int getIncome() {
        return income;
    }

    public int getCost() {
        return cost;
    }
}
