/*
 * Holds the result of a login: user id, access token, profile fields, a wechatToken string, a time
 * value and a register flag, each read and written through plain accessors with no checks.
 */
package com.beltavex.archeryplus.entity;

public class LoginBean {

    private String userId;
    private String accessToken;
    private String nickname;
    private String headimgurl;
    private String sex;
    private String wechatToken;
    /**
     * A long that reads 0 until setTime is called; no unit is fixed here.
     */
    private long time;
    private boolean register;

    /**
     * The getter is isregister in lower case while the setter is setRegister; callers must use
     * these exact names.
     */
    public boolean isregister() {
        return register;
    }

    public void setRegister(boolean register) {
        this.register = register;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getWechatToken() {
        return wechatToken;
    }

    public void setWechatToken(String wechatToken) {
        this.wechatToken = wechatToken;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
