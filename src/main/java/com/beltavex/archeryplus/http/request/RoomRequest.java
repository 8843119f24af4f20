/*
 * Request holding a bow category, an integer distance and a rule string, all filled through
 * setters after the implicit no-arg constructor.
 */
package com.beltavex.archeryplus.http.request;

public class RoomRequest extends BaseRequest {
    private String bowCategory;
    /**
     * Reads 0 until setDistance is called.
     */
    private int distance;
    private String rule;

    public String getBowCategory() {
        return bowCategory;
    }

    public void setBowCategory(String bowCategory) {
        this.bowCategory = bowCategory;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }
}
