/*
 * Holds one rating ticket purchase as plain fields set and read through accessors: the ticket
 * count, the amount paid and when.
 */
package com.beltavex.archeryplus.entity.pay;

/**
 * One rating ticket purchase of mine.
 */
public class RatingPayRecord {

    private int count;
    /**
     * The amount is a String, unlike count, so no arithmetic is done on it here.
     */
    private String money;
    private long timestamp;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
