/*
 * Wraps one list item as a tag string plus five optional payloads. The caller reads only the
 * payload the tag names, and the rest stay null. Both battleLive and live are RoomInfo, so the
 * type string is the only thing that tells those two apart.
 */
package com.beltavex.archeryplus.entity.live;

import com.beltavex.archeryplus.entity.match.Match;
import com.beltavex.archeryplus.entity.match.MatchExtra;
import com.beltavex.archeryplus.entity.room.RoomInfo;

/**
 * One item of the live list; type ends with the kind (battle, live or match) and the matching
 * field is filled.
 */
public class XianChang {

    private String type;
    private RoomInfo battleLive;
    private RoomInfo live;
    private Broadcast broadcast;
    /**
     * match and extra use the same types as MatchLive's two fields, so a match item carries that
     * same pair.
     */
    private Match match;
    private MatchExtra extra;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public RoomInfo getBattleLive() {
        return battleLive;
    }

    public void setBattleLive(RoomInfo battleLive) {
        this.battleLive = battleLive;
    }

    public RoomInfo getLive() {
        return live;
    }

    public void setLive(RoomInfo live) {
        this.live = live;
    }

    public Broadcast getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(Broadcast broadcast) {
        this.broadcast = broadcast;
    }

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
