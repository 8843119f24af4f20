package com.beltavex.archeryplus.http.request;

/**
 * Days of continuous check-in the bonus is claimed for.
 */
public class BonusRequest extends BaseRequest {

    /**
     * days is a String, so it goes out as a JSON string, not a number.
     */
    private String days;

    public void setDays(String days) {
        this.days = days;
    }
}
