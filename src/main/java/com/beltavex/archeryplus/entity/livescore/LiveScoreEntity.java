/*
 * Wraps a single ScoreBoard in scoreboard; getScoreboard returns it as stored, null until set.
 */
package com.beltavex.archeryplus.entity.livescore;

public class LiveScoreEntity {
    private ScoreBoard scoreboard;

    public ScoreBoard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(ScoreBoard scoreboard) {
        this.scoreboard = scoreboard;
    }
}
