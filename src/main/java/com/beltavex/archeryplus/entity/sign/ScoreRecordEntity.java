/*
 * Wraps a list of ScoreRecord entries held in pointsHistory; the setter keeps the caller's list
 * reference rather than a copy.
 */
package com.beltavex.archeryplus.entity.sign;

import java.util.List;

public class ScoreRecordEntity {
    private List<ScoreRecord> pointsHistory;

    public List<ScoreRecord> getPointsHistory() {
        return pointsHistory;
    }

    public void setPointsHistory(List<ScoreRecord> pointsHistory) {
        this.pointsHistory = pointsHistory;
    }
}
