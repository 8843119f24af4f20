package com.beltavex.archeryplus.entity.room;

import java.io.Serializable;

/**
 * Why and until when a player is barred from battles.
 */
public class ReportContent implements Serializable {

    private long time;
    private String reason;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
