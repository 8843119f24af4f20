/*
 * Pairs a standby flag with a list of bow category strings. The flag defaults to false and the
 * list to null, and neither setter checks or changes the other field.
 */
package com.beltavex.archeryplus.entity.battle;

import java.util.List;

public class StandByStatus {
    private boolean standbyStatus;
    private List<String> bowCategory;

    public boolean isStandbyStatus() {
        return standbyStatus;
    }

    public void setStandbyStatus(boolean standbyStatus) {
        this.standbyStatus = standbyStatus;
    }

    public List<String> getBowCategory() {
        return bowCategory;
    }

    public void setBowCategory(List<String> bowCategory) {
        this.bowCategory = bowCategory;
    }
}
