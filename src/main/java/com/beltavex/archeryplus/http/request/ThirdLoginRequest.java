package com.beltavex.archeryplus.http.request;

/**
 * Token (and open id) of a third-party account being bound.
 */
public class ThirdLoginRequest extends BaseRequest {

    private String accessToken;
    /**
     * Stays null for logins that set only the access token, such as QQ and Weibo.
     */
    private String openId;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
