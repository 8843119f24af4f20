package com.beltavex.archeryplus.http.request;

/**
 * Authorization code of a third-party account.
 */
public class ThirdRequest extends BaseRequest {

    /**
     * The authorization code, which stays null until setCode is called.
     */
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
