package com.beltavex.archeryplus.http.request;

/**
 * The month a training overview share is made for; the other share requests add to it.
 */
public class OwerViewRequest extends BaseRequest {

    /**
     * Both are sent as 0 when never set.
     */
    private int year;
    private int month;

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}
