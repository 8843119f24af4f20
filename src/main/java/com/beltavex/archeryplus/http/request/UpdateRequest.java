/*
 * Collects profile changes, one string per field, each null until its setter runs. Setters store
 * the value as given, and nothing here validates or trims it.
 */
package com.beltavex.archeryplus.http.request;

/**
 * Profile fields to change; only the fields set are sent.
 */
public class UpdateRequest extends BaseRequest {

    private String avatar;
    private String username;
    /**
     * male is kept as a string rather than a boolean and is passed through unchanged.
     */
    private String male;
    private String signature;
    private String site;
    private String bowCategory;
    private String wechatId;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setMale(String male) {
        this.male = male;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setBowCategory(String bowCategory) {
        this.bowCategory = bowCategory;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }
}
