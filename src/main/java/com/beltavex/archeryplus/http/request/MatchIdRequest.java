package com.beltavex.archeryplus.http.request;

/**
 * The match an action applies to.
 */
public class MatchIdRequest extends BaseRequest {

    /**
     * This is sent as 0 if setMatchId is never called.
     */
    private int matchId;

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }
}
