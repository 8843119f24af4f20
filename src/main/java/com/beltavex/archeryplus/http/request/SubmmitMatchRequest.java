/*
 * Holds one match round's submission. Scores are strings here, unlike the battle round request,
 * which uses integers, and the screenshot is a single string.
 */
package com.beltavex.archeryplus.http.request;

import java.util.List;

/**
 * Scores of one match round with the screenshot that shows them.
 */
public class SubmmitMatchRequest extends BaseRequest {

    /**
     * matchId and round are int fields, so both read as zero until their setters run.
     */
    private int matchId;
    private int round;
    private List<String> scores;
    private String screenshoot;

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setScores(List<String> scores) {
        this.scores = scores;
    }

    public void setScreenshoot(String screenshoot) {
        this.screenshoot = screenshoot;
    }
}
