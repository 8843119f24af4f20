/*
 * Holds a status string, a message, a bow category and a RoomInfo; all start null and are read and
 * set through plain accessors.
 */
package com.beltavex.archeryplus.entity;

import com.beltavex.archeryplus.entity.room.RoomInfo;

public class StatusBean {

    private String status;
    private String msg;
    private String bowCategory;
    /**
     * Null until setRoom is called, so callers must check it before reading room details.
     */
    private RoomInfo room;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getBowCategory() {
        return bowCategory;
    }

    public void setBowCategory(String bowCategory) {
        this.bowCategory = bowCategory;
    }

    public RoomInfo getRoom() {
        return room;
    }

    public void setRoom(RoomInfo room) {
        this.room = room;
    }
}
