/*
 * Pairs a date string with an arrow count; the no-argument constructor leaves date null and count
 * 0, while the two-argument one sets both.
 */
package com.beltavex.archeryplus.entity.data;

/**
 * 每天的支数实体类
 */

public class ArrowEntry {

    /**
     * A free-form String; no date format is checked.
     */
    private String date;
    private int arrowCount;

    public ArrowEntry() {
    }

    public ArrowEntry(String date, int arrowCount) {
        this.date = date;
        this.arrowCount = arrowCount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getArrowCount() {
        return arrowCount;
    }

    public void setArrowCount(int arrowCount) {
        this.arrowCount = arrowCount;
    }
}
