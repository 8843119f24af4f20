/*
 * Groups a Match, a MatchError and a MatchExtra in one Serializable object. Any of the three may
 * be null, since nothing here requires one to be set. Writing a filled instance also needs each of
 * these types to be Serializable.
 */
package com.beltavex.archeryplus.entity.match;

import java.io.Serializable;

public class MatchInitEntity implements Serializable {


    private Match match;
    private MatchError error;
    private MatchExtra extra;

    public Match getMatch() {
        return match;
    }

    public void setMatch(Match match) {
        this.match = match;
    }

    public MatchError getError() {
        return error;
    }

    public void setError(MatchError error) {
        this.error = error;
    }

    public MatchExtra getExtra() {
        return extra;
    }

    public void setExtra(MatchExtra extra) {
        this.extra = extra;
    }


}
