package com.beltavex.archeryplus.http.request;

/**
 * Number of points to claim.
 */
public class GoldRequest extends BaseRequest {

    /**
     * This is sent as 0 when setCount is never called.
     */
    private int count;

    public void setCount(int count) {
        this.count = count;
    }
}
