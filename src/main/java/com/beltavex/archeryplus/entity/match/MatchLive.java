/*
 * Bundles one Match with its MatchExtra. Both parts are Serializable, so the pair can be
 * serialized whole, and either part stays null until set.
 */
package com.beltavex.archeryplus.entity.match;

import java.io.Serializable;

/**
 * A match to watch live with its extra data.
 */
public class MatchLive implements Serializable {

    private Match match;
    private MatchExtra extra;

    public Match getMatch() {
        return match;
    }

    public void setMatch(Match match) {
        this.match = match;
    }

    public MatchExtra getExtra() {
        return extra;
    }

    public void setExtra(MatchExtra extra) {
        this.extra = extra;
    }
}
