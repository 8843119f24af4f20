/*
 * Extends LoginRequest with an invite code, an SMS code, a wechatToken, access tokens named for
 * qq, weibo and weixin, and a weixinOpenId. getCode/setCode and getSmsCode/setSmsCode all read or
 * write the same smsCode field, so the code is reachable under two names.
 */
package com.beltavex.archeryplus.http.request;

public class RegisterRequest extends LoginRequest {

    private String inviteCode;
    private String smsCode;
    /**
     * Separate from weixinAccessToken and weixinOpenId; each of the three has its own getter and
     * setter.
     */
    private String wechatToken;
    private String qqAccessToken;
    private String weiboAccessToken;
    private String weixinAccessToken;
    private String weixinOpenId;

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    /**
     * Returns smsCode, the same value getSmsCode gives.
     */
    public String getCode() {
        return smsCode;
    }


    public String getWechatToken() {
        return wechatToken;
    }

    public void setWechatToken(String wechatToken) {
        this.wechatToken = wechatToken;
    }

    /**
     * Writes smsCode too, so whichever of setCode and setSmsCode runs last decides the value.
     */
    public void setCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getQqAccessToken() {
        return this.qqAccessToken;
    }

    public void setQqAccessToken(String qqAccessToken) {
        this.qqAccessToken = qqAccessToken;
    }

    public String getWeiboAccessToken() {
        return this.weiboAccessToken;
    }

    public void setWeiboAccessToken(String weiboAccessToken) {
        this.weiboAccessToken = weiboAccessToken;
    }

    public String getWeixinAccessToken() {
        return this.weixinAccessToken;
    }

    public void setWeixinAccessToken(String weixinAccessToken) {
        this.weixinAccessToken = weixinAccessToken;
    }

    public String getWeixinOpenId() {
        return this.weixinOpenId;
    }

    public void setWeixinOpenId(String weixinOpenId) {
        this.weixinOpenId = weixinOpenId;
    }
}
