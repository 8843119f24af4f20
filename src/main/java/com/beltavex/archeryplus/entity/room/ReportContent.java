/*
 * Holds a battle ban as plain fields set and read through accessors: until when it lasts, the
 * reason and a message.
 */
package com.beltavex.archeryplus.entity.room;

import java.io.Serializable;

/**
 * Why and until when a player is barred from battles.
 */
public class ReportContent implements Serializable {

    /**
     * Ban end as a long, 0 until set. Nothing here compares it with the current time.
     */
    private long time;
    private String reason;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
