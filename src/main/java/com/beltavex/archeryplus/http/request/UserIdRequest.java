package com.beltavex.archeryplus.http.request;

/**
 * The user an action applies to.
 */
public class UserIdRequest extends BaseRequest {

    /**
     * Fixed at construction, because there is no setter for userId.
     */
    private String userId;

    public UserIdRequest(String userId) {
        this.userId = userId;
    }
}
