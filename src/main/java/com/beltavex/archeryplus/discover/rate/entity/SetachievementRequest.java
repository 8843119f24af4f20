/*
 * Holds the bow category, male string and distance triple, the same fields
 * RateBean.ExtraBean.RecentBean carries, with no logic beyond access.
 */
package com.beltavex.archeryplus.discover.rate.entity;

public class SetachievementRequest {

    private String bowCategory;
    private String male;
    private int distance;

    /**
     * With the no-arg form, distance stays 0 and both strings stay null until their setters are
     * called.
     */
    public SetachievementRequest() {
    }

    /**
     * Fills all three fields at once, so the caller does not need the three setters.
     */
    public SetachievementRequest(String bowCategory, String male, int distance) {
        this.bowCategory = bowCategory;
        this.male = male;
        this.distance = distance;
    }
    
    public String getBowCategory() {
        return bowCategory;
    }

    public void setBowCategory(String bowCategory) {
        this.bowCategory = bowCategory;
    }

    public String getMale() {
        return male;
    }

    public void setMale(String male) {
        this.male = male;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
