/*
 * Holds one diamond charge as plain fields set and read through accessors: its key, how many
 * diamonds it gave and when it happened.
 */
package com.beltavex.archeryplus.entity.pay;

/**
 * One diamond charge of mine.
 */
public class PayRecord {

    private String key;
    private int diamond;
    /**
     * A long, so a full epoch time value fits; it is 0 until set.
     */
    private long timestamp;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
