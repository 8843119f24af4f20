/*
 * Carries a single bowCategory string; the constructor requires it, and no no-argument constructor
 * exists.
 */
package com.beltavex.archeryplus.entity.event;

public class BowEvent {

    private String bowCategory;

    public BowEvent(String bowCategory) {
        this.bowCategory = bowCategory;
    }

    public String getBowCategory() {
        return bowCategory;
    }

    public void setBowCategory(String bowCategory) {
        this.bowCategory = bowCategory;
    }
}
