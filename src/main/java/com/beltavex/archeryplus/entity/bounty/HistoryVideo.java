/*
 * Serializable holder for a video's type, its history URL and an integer time offset, each with a
 * plain getter and setter.
 */
package com.beltavex.archeryplus.entity.bounty;

import java.io.Serializable;

public class HistoryVideo implements Serializable {
    private String type;  //视频类型
    private String historyUrl; //历史视频地址
    /**
     * Stored as a plain int with no unit or range check; it is 0 when never set.
     */
    private int offset;//视频时间偏移

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHistoryUrl() {
        return historyUrl;
    }

    public void setHistoryUrl(String historyUrl) {
        this.historyUrl = historyUrl;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
