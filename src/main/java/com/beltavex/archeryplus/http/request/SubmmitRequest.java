/*
 * Holds a battle round's submission: room number, round number and a list of integer scores, each
 * stored by its setter exactly as passed.
 */
package com.beltavex.archeryplus.http.request;

import java.util.List;

/**
 * Scores of one battle round.
 */
public class SubmmitRequest extends BaseRequest {

    private int roomId;
    private int round;
    private List<Integer> scores;

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setScores(List<Integer> scores) {
        this.scores = scores;
    }
}
