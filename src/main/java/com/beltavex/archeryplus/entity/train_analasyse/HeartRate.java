/*
 * Pairs a day label held as a string with an integer rate; both are plain fields with accessors
 * and no checks.
 */
package com.beltavex.archeryplus.entity.train_analasyse;

/**
 * Heart-rate mark of one day of training.
 */
public class HeartRate {

    private String days;
    private int rate;

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }
}
