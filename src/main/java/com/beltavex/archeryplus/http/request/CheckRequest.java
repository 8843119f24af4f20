/*
 * Holds a check-in day as three ints set separately; a setter that is never called leaves its
 * field at 0, and that 0 is still sent.
 */
package com.beltavex.archeryplus.http.request;

/**
 * The day a check-in is made for.
 */
public class CheckRequest extends BaseRequest {

    private int year;
    private int month;
    private int date;

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDate(int date) {
        this.date = date;
    }
}
