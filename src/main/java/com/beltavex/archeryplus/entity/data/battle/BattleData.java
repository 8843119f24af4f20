/*
 * Holds battle statistics: a battle count, an average score kept as a String, a ten count and a
 * win rate, all through plain getters and setters with no validation.
 */
package com.beltavex.archeryplus.entity.data.battle;

public class BattleData {

    /**
     * battlesCount : int
     * averageScore : String
     * tenCount : int
     * winRate : int
     */

    private int battlesCount;
    private String averageScore;
    private int tenCount;
    /**
     * An int with no range check, so any value, including a negative one, is stored as given.
     */
    private int winRate;

    public int getBattlesCount() {
        return battlesCount;
    }

    public void setBattlesCount(int battlesCount) {
        this.battlesCount = battlesCount;
    }

    public String getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public int getTenCount() {
        return tenCount;
    }

    public void setTenCount(int tenCount) {
        this.tenCount = tenCount;
    }

    public int getWinRate() {
        return winRate;
    }

    public void setWinRate(int winRate) {
        this.winRate = winRate;
    }

}
