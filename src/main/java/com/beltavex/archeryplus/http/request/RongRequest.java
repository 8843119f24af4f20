package com.beltavex.archeryplus.http.request;

/**
 * The user an IM token is asked for.
 */
public class RongRequest extends BaseRequest {

    /**
     * Only the user id is carried, and it stays null until setUserId is called.
     */
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
